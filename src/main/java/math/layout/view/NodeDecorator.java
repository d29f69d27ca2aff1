package math.layout.view;

/** Adjusts an element (paddings, sizes) once its context and font size are known. */
public interface NodeDecorator {
	void decorate(LayoutElement e);
}
