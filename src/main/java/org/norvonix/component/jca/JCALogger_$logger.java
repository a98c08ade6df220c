/*
 * Implements the JCALogger interface by turning each call into one logf call on the wrapped JBoss
 * Logging Logger, with a fixed level, pattern and optional cause. Each logging method is final,
 * but it reads its pattern through a protected, overridable $str accessor, so a subclass can
 * change the wording while the level and argument order stay fixed. The only per-instance state is
 * the delegate logger, set once in the constructor.
 */
package org.norvonix.component.jca;

import java.io.Serializable;

import javax.transaction.Transaction;

import org.jboss.logging.Logger;

/**
 * Warning, error and informational message logging ids 36800 to 36814.
 * 
 */
public class JCALogger_$logger implements Serializable, JCALogger {

	/**
	 * A fixed version id for Serializable, so serialized instances stay readable only while this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Passed to every logf call as the logger class name, so JBoss Logging can skip this class's
	 * frames when it reports the caller's location.
	 */
	private static final String FQCN = JCALogger_$logger.class.getName();

	/**
	 * A reference to the delegate logger.
	 */
	protected final Logger log;

	/**
	 * Constructor
	 * 
	 * @param log
	 *            the associated logger
	 */
	public JCALogger_$logger(Logger log) {
		// There is no null check here, so a null delegate surfaces as a NullPointerException on
		// the first logging call rather than at construction.
		this.log = log;
	}

	/**
	 * Each pattern carries the NORVONIX0368nn id that starts its text, so ids and wording are
	 * kept together and an id can only change with the text. The %s markers are filled in
	 * java.util.Formatter style by logf, in the order of the method's arguments.
	 */
	private static final String invalidDestinationType = "NORVONIX036813: Invalid destination type '%s' - using '%s' instead";
	private static final String transactionHasBeenCommittedByReaperThread = "NORVONIX036804: Transaction has been committed by reaper thread [%s]";
	private static final String rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly = "NORVONIX036814: The existing transcation is marked as rollback only - rolling back before create new one.";
	private static final String currentTransactionIsNotSameAsThe = "NORVONIX036801: Current transaction %s is not same as the %s I have started. Replacing it.";
	/**
	 * Has no %s markers and is logged with no arguments, so the failure details come only from the
	 * throwable passed in errorInRelease.
	 */
	private static final String errorInRelease = "NORVONIX036800: Error in release ";
	private static final String destinationNotFound = "NORVONIX036811: Destination '%s' was not found for '%s'. Ignoring...";
	private static final String contextDestinationNotFound = "NORVONIX036810: Destination '%s' could not be found. using '%s' instead";
	private static final String failedToGetRecordFactory = "NORVONIX036806: Failed to get RecordFactory: %s";
	private static final String failedToLoadJndiPropertiesFile = "NORVONIX036809: Failed to load JNDI properties from file: %s";
	private static final String messageEndpointFailedToResumeOldTransaction = "NORVONIX036802: MessageEndpoint %s failed to resume old transaction %s";
	private static final String failedToRetrieveTransactionStatus = "NORVONIX036803: Failed to retrieve transaction status";
	private static final String failedToSendMessage = "NORVONIX036812: Failed to send a message to '%s': %s";
	private static final String failedToCommitExpiringTransaction = "NORVONIX036805: Failed to commit expiring transaction";
	private static final String failedToCloseJMSSessionconnection = "NORVONIX036808: Failed to close JMS session/connection: %s";
	private static final String failedToCloseInteractionConnection = "NORVONIX036807: Failed to close Interaction/Connection: %s";

	@Override
	public final void invalidDestinationType(String type, String alternative) {
		// For invalidDestinationType("topic", "queue") the logged text is "NORVONIX036813: Invalid
		// destination type 'topic' - using 'queue' instead", at WARN with a null cause, so no
		// stack trace is attached.
		log.logf(FQCN, Logger.Level.WARN, null, invalidDestinationType$str(), type, alternative);
	}

	/**
	 * Every $str accessor follows this pattern, and overriding one changes only the text, not the
	 * level or the argument order.
	 */
	protected String invalidDestinationType$str() {
		return invalidDestinationType;
	}

	@Override
	public final void transactionHasBeenCommittedByReaperThread(int counter) {
		// The only INFO-level message here. The int is boxed into the varargs array, so a counter
		// of 3 is logged as "... reaper thread [3]".
		log.logf(FQCN, Logger.Level.INFO, null, transactionHasBeenCommittedByReaperThread$str(), counter);
	}

	protected String transactionHasBeenCommittedByReaperThread$str() {
		return transactionHasBeenCommittedByReaperThread;
	}

	@Override
	public final void rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly() {
		// The pattern has no markers, so no arguments follow it.
		log.logf(FQCN, Logger.Level.WARN, null, rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly$str());
	}

	protected String rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly$str() {
		return rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly;
	}

	@Override
	public final void currentTransactionIsNotSameAsThe(Transaction currentTx, String startedTx) {
		// The Transaction is formatted through %s, so its toString() text appears in the message,
		// and a null transaction prints as "null".
		log.logf(FQCN, Logger.Level.WARN, null, currentTransactionIsNotSameAsThe$str(), currentTx, startedTx);
	}

	protected String currentTransactionIsNotSameAsThe$str() {
		return currentTransactionIsNotSameAsThe;
	}

	@Override
	public final void errorInRelease(Throwable t) {
		// The throwable is passed as the cause, so the backend can log its stack trace below the
		// fixed text.
		log.logf(FQCN, Logger.Level.WARN, t, errorInRelease$str());
	}

	protected String errorInRelease$str() {
		return errorInRelease;
	}

	@Override
	public final void destinationNotFound(String destination, String purpose) {
		log.logf(FQCN, Logger.Level.WARN, null, destinationNotFound$str(), destination, purpose);
	}

	protected String destinationNotFound$str() {
		return destinationNotFound;
	}

	@Override
	public final void contextDestinationNotFound(String contextDest, String defaultDest) {
		log.logf(FQCN, Logger.Level.WARN, null, contextDestinationNotFound$str(), contextDest, defaultDest);
	}

	protected String contextDestinationNotFound$str() {
		return contextDestinationNotFound;
	}

	@Override
	public final void failedToGetRecordFactory(String eMessage) {
		log.logf(FQCN, Logger.Level.WARN, null, failedToGetRecordFactory$str(), eMessage);
	}

	protected String failedToGetRecordFactory$str() {
		return failedToGetRecordFactory;
	}

	@Override
	public final void failedToLoadJndiPropertiesFile(String name, Exception e) {
		// Here the exception is the cause and only the file name fills the single %s.
		log.logf(FQCN, Logger.Level.WARN, e, failedToLoadJndiPropertiesFile$str(), name);
	}

	protected String failedToLoadJndiPropertiesFile$str() {
		return failedToLoadJndiPropertiesFile;
	}

	@Override
	public final void messageEndpointFailedToResumeOldTransaction(String delegate, String currentTx) {
		log.logf(FQCN, Logger.Level.WARN, null, messageEndpointFailedToResumeOldTransaction$str(), delegate, currentTx);
	}

	protected String messageEndpointFailedToResumeOldTransaction$str() {
		return messageEndpointFailedToResumeOldTransaction;
	}

	@Override
	public final void failedToRetrieveTransactionStatus(Exception e) {
		// Logged with the exception as the cause, because the pattern itself carries no detail.
		log.logf(FQCN, Logger.Level.WARN, e, failedToRetrieveTransactionStatus$str());
	}

	protected String failedToRetrieveTransactionStatus$str() {
		return failedToRetrieveTransactionStatus;
	}

	@Override
	public final void failedToSendMessage(String destination, String eMessage) {
		// The destination fills the first %s and the error text the second. Since only the message
		// string is passed, no stack trace is logged.
		log.logf(FQCN, Logger.Level.WARN, null, failedToSendMessage$str(), destination, eMessage);
	}

	protected String failedToSendMessage$str() {
		return failedToSendMessage;
	}

	@Override
	public final void failedToCommitExpiringTransaction(Exception e) {
		// The only ERROR-level message. The exception is attached as the cause.
		log.logf(FQCN, Logger.Level.ERROR, e, failedToCommitExpiringTransaction$str());
	}

	protected String failedToCommitExpiringTransaction$str() {
		return failedToCommitExpiringTransaction;
	}

	@Override
	public final void failedToCloseJMSSessionconnection(String eMessage) {
		// Takes just the exception's message text, so no stack trace is recorded.
		log.logf(FQCN, Logger.Level.WARN, null, failedToCloseJMSSessionconnection$str(), eMessage);
	}

	protected String failedToCloseJMSSessionconnection$str() {
		return failedToCloseJMSSessionconnection;
	}

	@Override
	public final void failedToCloseInteractionConnection(String eMessage) {
		// Like the JMS close method, it logs only the message text at WARN, with no cause
		// attached.
		log.logf(FQCN, Logger.Level.WARN, null, failedToCloseInteractionConnection$str(), eMessage);
	}

	protected String failedToCloseInteractionConnection$str() {
		return failedToCloseInteractionConnection;
	}

}
