package delegate;

/**
 * Target of ProxyFactory's reflective handler: a subclass implements the proxied interface, and
 * each call on the proxy is invoked on it by name.
 */
public abstract class ProxyDelegate {
}
