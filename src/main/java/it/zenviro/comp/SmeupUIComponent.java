package it.zenviro.comp;

/**
 * A web UI component model: the source that raises a dynamism.
 */
public interface SmeupUIComponent {
}
