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
		super(2);
		this.kind=kind;
	}

	@Override
	public Object invoke(Object o1,Object o2){
		switch(kind){
			case 0:
				File o11=(File)o1;
				File o22=(File)o2;
				// Directories sort before files, then by name ignoring case. Locale.ROOT keeps the
				// order the same under every default locale.
				return o11.isDirectory()&&o22.isFile()?-1:o11.isFile()&&o22.isDirectory()?1:o11.getName().toLowerCase(Locale.ROOT).compareTo(o22.getName().toLowerCase(Locale.ROOT));
            case 1:
            default:
				FileInfo o111=(FileInfo)o1;
				FileInfo o222=(FileInfo)o2;
				// Entries with a null extension sort first. Values come back boxed as Integer.
				return o111.getExtension()==null&&o222.getExtension()!=null?-1:o111.getExtension()!=null&&o222.getExtension()==null?1:o111.getName().toLowerCase(Locale.ROOT).compareTo(o222.getName().toLowerCase(Locale.ROOT));
		}
	}
}
