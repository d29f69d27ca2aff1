/*
 * Groups three public fields: a weekday, a dialog and a thread group.
 */
package parser.token;

import java.time.DayOfWeek;
import app.format.dialog.DecimalFormatDialog;

public class DateHolder {
  public DayOfWeek dayOfWeek;
  public DecimalFormatDialog source;
  public ThreadGroup group;
}
