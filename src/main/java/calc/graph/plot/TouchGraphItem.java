package calc.graph.plot;

import android.view.MotionEvent;

import com.tool.calculator.casio.fx991.es.plus.graph.GraphScale;

public interface TouchGraphItem extends GraphItem
{
	/**
	 * For touch events.
	 * @param scale scale information
	 * @param e the motion event that happened
	 */
	void onTouch(GraphScale scale, MotionEvent e);
}
