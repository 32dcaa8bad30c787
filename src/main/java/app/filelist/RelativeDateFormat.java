/*
 * Turns a millisecond timestamp into a short Chinese label relative to the current time, working
 * from the largest unit that differs down to minutes. NOW and TARGET are shared static calendars
 * overwritten on every call.
 */
package app.filelist;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class RelativeDateFormat{
	public static final SimpleDateFormat DATE_FORMAT=new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINESE);
	public static final Calendar NOW=Calendar.getInstance(),TARGET=Calendar.getInstance();
	// Describes a timestamp relative to now; timestamps from another year get the full date
	public static final String formatRelative(long target) {
		long now=System.currentTimeMillis();
		NOW.setTimeInMillis(now);
		TARGET.setTimeInMillis(target);
		if(TARGET.get(Calendar.YEAR)!=NOW.get(Calendar.YEAR)){
			return DATE_FORMAT.format(target);
		}else{
			int month=TARGET.get(Calendar.MONTH);
			if(month!=NOW.get(Calendar.MONTH)){
				// Calendar.MONTH counts from zero, so one is added before printing.
				return (month+1)+"月"+TARGET.get(Calendar.DATE)+"日";
			}else{
				// Plain day-of-month difference; a future timestamp gives a negative value.
				int res=NOW.get(Calendar.DATE)-TARGET.get(Calendar.DATE);
				if(res==0){
					// Only hour fields are compared, so 10:59 against 11:01 yields one hour.
					int hours=NOW.get(Calendar.HOUR_OF_DAY)-TARGET.get(Calendar.HOUR_OF_DAY);
					int nowMinute=NOW.get(Calendar.MINUTE);
					int targetMinute=TARGET.get(Calendar.MINUTE);
					if(hours==0){
						int minutes=nowMinute-targetMinute;
						return (minutes<1)?"刚刚":minutes+"分钟前";
					}else{
						if(hours==1){
							// Example: now 11:05, target 10:50 gives 15 minutes; target 10:05
							// gives 60, reported as one hour.
							int minutes=nowMinute+60-targetMinute;
							return (minutes<60)?minutes+"分钟前":"1小时前";
						}
						return hours+"小时前";
					}
				}else{
					if(res==1){
						return "昨天";
					}else if(res==2){
						return "前天";
					}else if(res%7==0){
						int weeks=res/7;
						return new StringBuilder()
							.append(weeks==1?"一":weeks==2?"两":weeks==3?"三":weeks==4?"四":String.valueOf(weeks))
							.append("星期前").toString();
					}
				}
				return res+"天前";
			}
		}
	}
}
