package org.norvonix.component.jca;

import javax.transaction.Transaction;

/**
 * Message logger of the JCA component, ids 36800 to 36814. A caller gets it with
 * {@code Logger.getMessageLogger(JCALogger.class, category)}, which builds
 * {@link JCALogger_$logger} with the category's logger.
 * 
 */
public interface JCALogger {

	/** NORVONIX036813, WARN */
	void invalidDestinationType(String type, String alternative);

	/** NORVONIX036804, INFO */
	void transactionHasBeenCommittedByReaperThread(int counter);

	/** NORVONIX036814, WARN */
	void rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly();

	/** NORVONIX036801, WARN */
	void currentTransactionIsNotSameAsThe(Transaction currentTx, String startedTx);

	/** NORVONIX036800, WARN, with {@code t} as the cause */
	void errorInRelease(Throwable t);

	/** NORVONIX036811, WARN */
	void destinationNotFound(String destination, String purpose);

	/** NORVONIX036810, WARN */
	void contextDestinationNotFound(String contextDest, String defaultDest);

	/** NORVONIX036806, WARN */
	void failedToGetRecordFactory(String eMessage);

	/** NORVONIX036809, WARN, with {@code e} as the cause */
	void failedToLoadJndiPropertiesFile(String name, Exception e);

	/** NORVONIX036802, WARN */
	void messageEndpointFailedToResumeOldTransaction(String delegate, String currentTx);

	/** NORVONIX036803, WARN, with {@code e} as the cause */
	void failedToRetrieveTransactionStatus(Exception e);

	/** NORVONIX036812, WARN */
	void failedToSendMessage(String destination, String eMessage);

	/** NORVONIX036805, ERROR, with {@code e} as the cause */
	void failedToCommitExpiringTransaction(Exception e);

	/** NORVONIX036808, WARN */
	void failedToCloseJMSSessionconnection(String eMessage);

	/** NORVONIX036807, WARN */
	void failedToCloseInteractionConnection(String eMessage);

}
