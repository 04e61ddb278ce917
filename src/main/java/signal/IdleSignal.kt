/*
 * Stateless Signal marker; receivers tell it apart only by its class.
 */
package signal

class IdleSignal: Signal
