package flc.ast.adapter;

/**
 * Pen colour swatches: the same rows as BgAdapter, a type of its own so that PaintActivity can tell
 * the two panels apart.
 */
public class ColorAdapter extends BgAdapter {
}
