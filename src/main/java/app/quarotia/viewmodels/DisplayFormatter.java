/*
 * One Function1 class that picks one of ten conversions by its kind field, exposed as ten shared
 * instances. Kind 0 renders a LogEntry with toString, kind 1 formats a number's low byte as two
 * lowercase hex digits, and kinds 2 to 9 alternate between a Schedule's hour on even kinds and its
 * minute on odd kinds.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Schedule;
import app.quarotia.services.LogEntry;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisplayFormatter extends Lambda implements Function1 {
   public final int kind;
   
   /**
    * i goes to Lambda as the function's arity; every shared instance passes 1.
    */
   public DisplayFormatter(int i, int kind) {
	  super(i);
	  this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
	   switch(kind) {
	   case 0: {
		   LogEntry entry = (LogEntry) value;
		   return entry.toString();
	   }
	   case 1:
		   // byteValue keeps only the low eight bits, so 255 gives "ff" and 256 gives "00"; a
		   // negative byte such as -1 still prints "ff" because %x formats a Byte as unsigned.
		   return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
	   case 2: return ((Schedule) value).getHour();
	   case 3: return ((Schedule) value).getMinute();
	   case 4: return ((Schedule) value).getHour();
	   case 5: return ((Schedule) value).getMinute();
	   case 6: return ((Schedule) value).getHour();
	   case 7: return ((Schedule) value).getMinute();
	   case 8: return ((Schedule) value).getHour();
	   // Covers kind 9 and any kind outside 0 to 9, all of which cast the argument to Schedule.
	   default: return ((Schedule) value).getMinute();
	   }
   }
   
   /**
    * Each kind number here must match its case in invoke.
    */
   public static final DisplayFormatter logEntryText = new DisplayFormatter(1, 0);
   public static final DisplayFormatter byteHex = new DisplayFormatter(1, 1);
   public static final DisplayFormatter scheduleHour = new DisplayFormatter(1, 2);
   public static final DisplayFormatter scheduleMinute = new DisplayFormatter(1, 3);
   public static final DisplayFormatter alarmHour = new DisplayFormatter(1, 4);
   public static final DisplayFormatter alarmMinute = new DisplayFormatter(1, 5);
   public static final DisplayFormatter reminderHour = new DisplayFormatter(1, 6);
   public static final DisplayFormatter reminderMinute = new DisplayFormatter(1, 7);
   public static final DisplayFormatter snoozeHour = new DisplayFormatter(1, 8);
   public static final DisplayFormatter snoozeMinute = new DisplayFormatter(1, 9);
}
