/*
 * Stand-in for the com.moseph.gis.raster reader's RasterReader, written from how this project
 * calls it: reads an ESRI ASCII grid file; NODATA cells read as NaN.
 */
package com.moseph.gis.raster;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RasterReader {

	public Raster readRaster(String path) throws IOException {
		try (BufferedReader in = new BufferedReader(new FileReader(path))) {
			StreamTokenizer tokens = new StreamTokenizer(in);
			tokens.resetSyntax();
			tokens.wordChars(33, 126);
			tokens.whitespaceChars(0, 32);
			Map<String, String> header = new HashMap<String, String>();
			String firstValue = null;
			while (tokens.nextToken() == StreamTokenizer.TT_WORD) {
				String word = tokens.sval;
				if (!Character.isLetter(word.charAt(0))) {
					firstValue = word;
					break;
				}
				if (tokens.nextToken() != StreamTokenizer.TT_WORD)
					throw new IOException("Header key without value: " + word);
				header.put(word.toLowerCase(Locale.ROOT), tokens.sval);
			}
			int cols = (int) headerValue(header, "ncols");
			int rows = (int) headerValue(header, "nrows");
			headerValue(header, "cellsize");
			if (!header.containsKey("xllcorner") && !header.containsKey("xllcenter")
					|| !header.containsKey("yllcorner") && !header.containsKey("yllcenter"))
				throw new IOException("Header lacks the lower left corner");
			Double noData = header.containsKey("nodata_value") ? headerValue(header, "nodata_value") : null;
			double[][] data = new double[rows][cols];
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < cols; col++) {
					String word = firstValue;
					firstValue = null;
					if (word == null) {
						if (tokens.nextToken() != StreamTokenizer.TT_WORD)
							throw new IOException("Raster " + path + " has fewer than " + rows * cols + " values");
						word = tokens.sval;
					}
					double value = parse(word);
					data[row][col] = noData != null && value == noData ? Double.NaN : value;
				}
			}
			return new Raster(data);
		}
	}

	private static double headerValue(Map<String, String> header, String key) throws IOException {
		if (!header.containsKey(key))
			throw new IOException("Header lacks " + key);
		return parse(header.get(key));
	}

	private static double parse(String word) throws IOException {
		try {
			return Double.parseDouble(word);
		} catch (NumberFormatException e) {
			throw new IOException("Not a number: " + word);
		}
	}
}
