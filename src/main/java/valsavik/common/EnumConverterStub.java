package valsavik.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.junit.Assert;

import repast.simphony.parameter.StringConverter;

public class EnumConverterStub<E extends Enum<E>> implements StringConverter<Enum<E>> {
	private final Logger log = Logger.getLogger(this.getClass());

	@Override
	@SuppressWarnings("unchecked")
	public Enum<E> fromString(String strRep) {
		Class<E> enumType = null;
		// "<fully qualified class name>.<constant name>"
		Pattern enumTypeRegexPattern = Pattern.compile("^(\\S+)\\.{1}(([\\S-[\\.]]+))");
		Matcher enumTypeRegexMatcher = enumTypeRegexPattern.matcher(strRep);
		// A string without a dot fails this assertion with an AssertionError.
		Assert.assertTrue(enumTypeRegexMatcher.find());
		try {
			enumType = (Class<E>) Class.forName(enumTypeRegexMatcher.group(1));
		} catch (ClassNotFoundException e) {
			log.error(e.getStackTrace()[0]);
			throw new IllegalArgumentException(e);
		}
		return Enum.valueOf(enumType, enumTypeRegexMatcher.group(2));
	}

	@Override
	public String toString(Enum<E> obj) {
		// Produces the same dotted form that fromString parses: the binary class name, which
		// Class.forName finds for nested enums too, and the constant's name.
		return obj.getDeclaringClass().getName() + "." + obj.name();
	}
}
