/*
 * Logs a throwable's class, message and each stack frame as separate error lines.
 */
package valsavik.common;

import org.apache.log4j.Logger;

/**
 * Just a wrapper class.
 */
public class LogExceptionHandler
    {
    static Logger log = Logger.getLogger(LogExceptionHandler.class);

    public static <T> void handleException(Class<T> clazz, Throwable t)
        {
        // Replaces the shared logger, so output appears under the caller's class.
        log = Logger.getLogger(clazz);
        log.error(t.getClass()+": "+t.getMessage());
        for (StackTraceElement se : t.getStackTrace())
            {
            log.error(se);
            }
        }

    }
