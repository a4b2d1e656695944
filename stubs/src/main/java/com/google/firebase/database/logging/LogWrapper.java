package com.google.firebase.database.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for firebase-database's LogWrapper (the library is not served): debug messages of one
 * component, written to java.util.logging.
 */
public class LogWrapper {
    public final Logger logger;

    public LogWrapper(String component) {
        this.logger = Logger.getLogger(component);
    }

    public boolean logsDebug() {
        return logger.isLoggable(Level.FINE);
    }

    public void debug(String message) {
        logger.fine(message);
    }
}
