/*
 * Signal marker carrying no error details, only its class.
 */
package signal

class ErrorSignal: Signal
