// Stand-in for the colour picker library's renderer factory: type 0 draws outlined dots, any other type filled dots.
package colordialog;

import renderer.WheelRenderer;

public class RendererFactory {
    public static WheelRenderer create(int type) {
        return new WheelRenderer(type != 0);
    }
}
