import org.jboss.logging.Logger;
import org.norvonix.component.jca.JCALogger;

/**
 * Gets the JCA message logger by its interface and logs a few of its messages, which show on the
 * console with their ids, their levels and this class and method as the caller.
 */
public class JCALoggerExample {

	public static void main(String[] args) {
		JCALogger log = Logger.getMessageLogger(JCALogger.class, "org.norvonix.component.jca");
		log.transactionHasBeenCommittedByReaperThread(3);
		log.invalidDestinationType("topic", "queue");
		log.failedToCommitExpiringTransaction(new IllegalStateException("transaction timed out"));
	}
}
