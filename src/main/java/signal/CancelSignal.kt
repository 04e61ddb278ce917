/*
 * Stateless Signal marker; since equals is not overridden, two instances are never equal.
 */
package signal

class CancelSignal: Signal
