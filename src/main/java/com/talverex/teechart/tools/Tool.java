// TEMPORARY PLACEHOLDER (bring-up): replaced by the real class in wave 2.
package com.talverex.teechart.tools;

import com.talverex.teechart.TeeBase;
import com.talverex.teechart.events.ChartDrawEvent;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

public class Tool extends TeeBase {
	protected boolean bActive = true;
	public boolean getActive() { return bActive; }
	public void setActive(boolean value) { bActive = setBooleanProperty(bActive, value); }
	public String getDescription() { return ""; }
	public String getSummary() { return ""; }
	public Cursor mouseEvent(MouseEvent e, Cursor c) { return c; }
	public void chartEvent(ChartDrawEvent e) { }
}
