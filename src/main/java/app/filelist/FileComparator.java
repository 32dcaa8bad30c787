/*
 * Two-argument Kotlin function comparing a pair of values, chosen by kind: kind 0 orders File
 * objects with directories first, while any other kind orders FileInfo entries with a null
 * extension first. Ties fall back to a case-insensitive name comparison.
 */
package app.filelist;

import kotlin.jvm.internal.Lambda;

import cc.peldenor.ixnofen.data.upload.FileInfo;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

public final class FileComparator extends Lambda implements Function2{
	public static final FileComparator FILES_FIRST=new FileComparator(0);
	public static final FileComparator NAME_ORDER=new FileComparator(1);
	public final int kind;
	
	public FileComparator(int kind){
		// The arity passed to Lambda is two, matching the two arguments invoke casts.
		super(2);
		this.kind=kind;
	}

	@Override
	public Object invoke(Object scope,Object completion){
		switch(kind){
			case 0:
				File file1=(File)scope;
				File file2=(File)completion;
				// Lowercasing with Locale.ROOT keeps the name order independent of the device
				// locale; "b.txt" vs "A.txt" gives positive.
				return file1.isDirectory()&&file2.isFile()?-1:file1.isFile()&&file2.isDirectory()?1:file1.getName().toLowerCase(Locale.ROOT).compareTo(file2.getName().toLowerCase(Locale.ROOT));
            case 1:
            default:
				FileInfo info1=(FileInfo)scope;
				FileInfo info2=(FileInfo)completion;
				// Entries with a null extension sort before those with one.
				return info1.getExtension()==null&&info2.getExtension()!=null?-1:info1.getExtension()!=null&&info2.getExtension()==null?1:info1.getName().toLowerCase(Locale.ROOT).compareTo(info2.getName().toLowerCase(Locale.ROOT));
		}
	}
}
