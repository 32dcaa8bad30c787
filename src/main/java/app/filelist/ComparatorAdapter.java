/*
 * Wraps a two-argument Kotlin function as a raw Comparator, returning the int value of the Number
 * the function gives back.
 */
package app.filelist;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator{
	public final int kind;
	public final Function2 comparator;
	
	public ComparatorAdapter(FileComparator comparator,int kind){
		this.kind=kind;
		this.comparator=comparator;
	}

	@Override
	public int compare(Object p0,Object p1){
		// Kind 0, kind 1 and any other value all reach the same invoke call.
		switch(kind){
			case 0:
				// The boxed result is unwrapped, and a non-Number result throws
				// ClassCastException.
				return ((Number)comparator.invoke(p0,p1)).intValue();
            case 1:
           	default:
				return ((Number)comparator.invoke(p0,p1)).intValue();
		}
	}
}
