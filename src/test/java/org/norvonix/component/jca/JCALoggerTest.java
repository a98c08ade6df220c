/*
 * Checks the JCA message logger end to end: each test calls its methods and reads back the
 * java.util.logging records for a test-only category. A handler installed once in the static block
 * collects records into a shared list, which the per-test reset empties before the logger level is
 * opened to ALL. Checks cover the id-prefixed message text, level name and attached cause, the
 * delegate's level filter, caller detection, format overriding in a subclass, and logging through
 * a serialized copy.
 */
package org.norvonix.component.jca;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.transaction.Transaction;

import org.jboss.logging.Logger;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Gets the logger as a caller does and reads what arrives at java.util.logging for its category.
 */
public class JCALoggerTest {

	/**
	 * A category of its own keeps these records apart from those of the real component category.
	 */
	private static final String CATEGORY = "org.norvonix.component.jca.test";

	private static final java.util.logging.Logger JUL = java.util.logging.Logger.getLogger(CATEGORY);

	/**
	 * Static and shared by every test, so its contents are valid only after reset has cleared it
	 * for the current test.
	 */
	private static final List<LogRecord> records = new ArrayList<>();

	static {
		// Without this, records would also reach the root handlers and print on the console during
		// the run.
		JUL.setUseParentHandlers(false);
		JUL.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// the caller is worked out from the stack, so it must be read while logging
				record.getSourceClassName();
				records.add(record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/**
	 * JUnit builds a new test instance per test, so each test gets this logger again from the same
	 * category.
	 */
	private final JCALogger log = Logger.getMessageLogger(JCALogger.class, CATEGORY);

	@BeforeEach
	void reset() {
		records.clear();
		// Restores ALL because delegateLevelDecides raises the level, and the tests share this
		// static logger.
		JUL.setLevel(Level.ALL);
	}

	/**
	 * Compares the level by name because the expected names, such as WARN and ERROR, are given as
	 * strings; assertSame requires the very cause object passed in, or null where none was passed.
	 */
	private static void assertRecord(int index, String level, String message, Throwable cause) {
		LogRecord record = records.get(index);
		assertEquals(level, record.getLevel().getName());
		assertEquals(message, record.getMessage());
		assertSame(cause, record.getThrown());
	}

	@Test
	void gotByItsInterfaceForItsCategory() {
		assertInstanceOf(JCALogger_$logger.class, log);
		log.failedToSendMessage("queue/a", "refused");
		assertEquals(CATEGORY, records.get(0).getLoggerName());
	}

	@Test
	void transactionMessages() {
		// Every method of this proxy, toString included, returns "tx-1", which is the text
		// expected in record 0.
		Transaction tx = (Transaction) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Transaction.class }, (proxy, method, args) -> "tx-1");
		Exception e = new Exception("status");
		Exception expired = new Exception("expired");
		log.currentTransactionIsNotSameAsThe(tx, "tx-2");
		log.messageEndpointFailedToResumeOldTransaction("endpoint", "tx-3");
		log.failedToRetrieveTransactionStatus(e);
		log.transactionHasBeenCommittedByReaperThread(3);
		log.failedToCommitExpiringTransaction(expired);
		log.rollingBackExistingTransactionWhichIsMarkedAsRollbackOnly();
		assertRecord(0, "WARN", "NORVONIX036801: Current transaction tx-1 is not same as the tx-2 I have started. Replacing it.", null);
		assertRecord(1, "WARN", "NORVONIX036802: MessageEndpoint endpoint failed to resume old transaction tx-3", null);
		assertRecord(2, "WARN", "NORVONIX036803: Failed to retrieve transaction status", e);
		assertRecord(3, "INFO", "NORVONIX036804: Transaction has been committed by reaper thread [3]", null);
		assertRecord(4, "ERROR", "NORVONIX036805: Failed to commit expiring transaction", expired);
		assertRecord(5, "WARN", "NORVONIX036814: The existing transcation is marked as rollback only - rolling back before create new one.", null);
	}

	@Test
	void destinationMessages() {
		log.contextDestinationNotFound("ctx", "default");
		log.destinationNotFound("queue/a", "reply");
		log.failedToSendMessage("queue/b", "refused");
		log.invalidDestinationType("topic", "queue");
		assertRecord(0, "WARN", "NORVONIX036810: Destination 'ctx' could not be found. using 'default' instead", null);
		assertRecord(1, "WARN", "NORVONIX036811: Destination 'queue/a' was not found for 'reply'. Ignoring...", null);
		assertRecord(2, "WARN", "NORVONIX036812: Failed to send a message to 'queue/b': refused", null);
		assertRecord(3, "WARN", "NORVONIX036813: Invalid destination type 'topic' - using 'queue' instead", null);
	}

	@Test
	void resourceAndConnectionMessages() {
		Throwable released = new Error("released");
		Exception jndi = new Exception("jndi");
		log.errorInRelease(released);
		log.failedToGetRecordFactory("no factory");
		log.failedToCloseInteractionConnection("interaction");
		log.failedToCloseJMSSessionconnection("session");
		log.failedToLoadJndiPropertiesFile("jndi.properties", jndi);
		// The expected text ends with a space and has no argument; only the cause carries the
		// detail.
		assertRecord(0, "WARN", "NORVONIX036800: Error in release ", released);
		assertRecord(1, "WARN", "NORVONIX036806: Failed to get RecordFactory: no factory", null);
		assertRecord(2, "WARN", "NORVONIX036807: Failed to close Interaction/Connection: interaction", null);
		assertRecord(3, "WARN", "NORVONIX036808: Failed to close JMS session/connection: session", null);
		assertRecord(4, "WARN", "NORVONIX036809: Failed to load JNDI properties from file: jndi.properties", jndi);
	}

	@Test
	void delegateLevelDecides() {
		// With SEVERE set, the WARN call is dropped and only the ERROR call makes a record, so two
		// calls leave one record.
		JUL.setLevel(Level.SEVERE);
		Exception e = new Exception("expired");
		log.invalidDestinationType("topic", "queue");
		log.failedToCommitExpiringTransaction(e);
		assertEquals(1, records.size());
		assertRecord(0, "ERROR", "NORVONIX036805: Failed to commit expiring transaction", e);
	}

	@Test
	void reportsCaller() {
		log.failedToGetRecordFactory("no factory");
		// Passes only because the handler reads the source class while the record is still being
		// published from this method's call.
		assertEquals(JCALoggerTest.class.getName(), records.get(0).getSourceClassName());
		assertEquals("reportsCaller", records.get(0).getSourceMethodName());
	}

	@Test
	void subclassGivesOtherText() {
		// The overriding text has no id prefix, and the record shows exactly that text, so the id
		// is part of the format this method returns.
		JCALogger other = new JCALogger_$logger(Logger.getLogger(CATEGORY)) {
			@Override
			protected String invalidDestinationType$str() {
				return "Type %s replaced by %s";
			}
		};
		other.invalidDestinationType("topic", "queue");
		assertRecord(0, "WARN", "Type topic replaced by queue", null);
	}

	@Test
	void logsAfterSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// Writing the logger succeeds only if the logger object is serializable.
			out.writeObject(log);
		}
		JCALogger copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (JCALogger) in.readObject();
		}
		// The copy still logs to this category, so its record lands in the shared list like the
		// original's.
		copy.failedToGetRecordFactory("no factory");
		assertRecord(0, "WARN", "NORVONIX036806: Failed to get RecordFactory: no factory", null);
	}
}
