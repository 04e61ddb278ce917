/*
 * Stateless Signal marker with no fields; instances compare by identity only.
 */
package signal

class DoneSignal: Signal
