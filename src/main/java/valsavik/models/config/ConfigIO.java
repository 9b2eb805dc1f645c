package valsavik.models.config;

import valsavik.common.LogExceptionHandler;

import java.io.File;
import java.net.URISyntaxException;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.simpleframework.xml.core.Persister;

@SuppressWarnings("unused")
public class ConfigIO {

	private static final Logger log = Logger.getLogger(ConfigIO.class);

	@SuppressWarnings("unchecked")
	public static <C> C read(Persister persister,  final String configfilename, C config) {
		final File f = locate(configfilename);
		try {
			Object readin = persister.read(config.getClass(), f);
			config = (C) (readin.getClass()==config.getClass() ? readin : null);
		}
		catch (final Throwable t) {
			// fall back to reading from the class path
			Object readin = null;
			try {
				// The fallback uses the config file name as the class path resource name.
				readin = persister.read(config.getClass(), ConfigIO.class.getClassLoader().getResourceAsStream(configfilename));
			} catch (Exception e) {
				LogExceptionHandler.handleException(ConfigIO.class, e);
			}
			config =  (C) (null != readin && readin.getClass()==config.getClass() ? readin : null);
			// The first failure is logged even when the fallback read succeeds.
			LogExceptionHandler.handleException(ConfigIO.class, t);
		}
		return config;
	}

	/**
	 * On any failure, prints the stack trace and then fails through JUnit Assert, which throws
	 * AssertionError.
	 */
	public static <C> void write(Persister persister,  final String configfilename, C config) {
		try {
			persister.write(config, new File(configfilename));
		} catch (Throwable t) {
			t.printStackTrace();
			Assert.fail();
		}
	}

	 
	/**
	 * Prefers an existing file at this path and otherwise resolves the name on the class path.
	 * Returns null when the resource is missing, is no plain file (inside a jar) or its URI is
	 * malformed.
	 */
	public static File locate(final String resource)  {
		try {
			final File f = new File(resource);
			if (f.exists()) return f;
			return new File(ConfigIO.class.getClassLoader().getResource(resource).toURI());
		}
		catch (URISyntaxException | RuntimeException e) { 
			LogExceptionHandler.handleException(ConfigIO.class, e);
		}
		return null;
	}

}
