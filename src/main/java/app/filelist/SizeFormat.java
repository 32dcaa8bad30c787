/*
 * Formats a byte count using 1024-based units with two decimals.
 */
package app.filelist;

import java.text.DecimalFormat;

public abstract class SizeFormat{
	public static final DecimalFormat TWO_DECIMALS=new DecimalFormat("0.00");
	public static String formatSize(long size) { // convert to appropriate unit
		// Example: 1536 is below 1048576, so it prints "1.50KB".
		return (size<1024L)?size+"B":
			(size<1048576L)?TWO_DECIMALS.format(size/1024f)+"KB":
			(size<0x40000000L)?TWO_DECIMALS.format(size/1048576f)+"MB":
			TWO_DECIMALS.format(size/1073741824f)+"GB";
	}
}
