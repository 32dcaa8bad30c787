/*
 * Checked exception type with no fields, constructor or message of its own.
 */
package app.filelist;

public final class FileAccessException extends Exception{}
