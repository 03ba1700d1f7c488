/*
 * Drives the MouseMove applet headlessly: a proxy stub serves its code base and images, mouse
 * events go straight to it, and each step repaints into an off-screen image so tests can check
 * both rcImage and pixels.
 */
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.assertEquals;

import java.applet.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import org.junit.Test;

public class MouseMoveTest {
    MouseMove applet = new MouseMove();
    BufferedImage screen = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);

    public MouseMoveTest() throws Exception {
        URL base = new File("src/main/web/").toURI().toURL();
        applet.setStub((AppletStub) Proxy.newProxyInstance(null,
            new Class<?>[] {AppletStub.class, AppletContext.class},
            (host, method, args) -> switch (method.getName()) {
                case "getCodeBase" -> base;
                case "getAppletContext" -> host;
                case "getImage" -> Toolkit.getDefaultToolkit().getImage((URL) args[0]);
                default -> null;
            }));
        applet.setSize(320, 240);
        applet.init();
        applet.paint(screen.createGraphics());
    }

    void mouse(int id, int x, int y) {
        applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false));
        applet.paint(screen.createGraphics());
    }

    @Test
    public void showsTheDiskAndDragsItWithItsGrabOffsetUpToTheEdges() {
        assertEquals("Name: MouseMove", applet.getAppletInfo());
        assertEquals(new Rectangle(0, 0, 48, 48), applet.rcImage);
        assertEquals(0xff808080, screen.getRGB(47, 47));
        assertEquals(-1, screen.getRGB(319, 239));
        mouse(MOUSE_PRESSED, 10, 20);
        // The press sits 10,20 inside the disk, so dragging to 110,70 keeps that offset: corner
        // 100,50.
        mouse(MOUSE_DRAGGED, 110, 70);
        assertEquals(new Rectangle(100, 50, 48, 48), applet.rcImage);
        // Unclamped this gives 390,-70; the expected 272,0 is 320 minus 48 on x and the top edge
        // on y.
        mouse(MOUSE_DRAGGED, 400, -50);
        mouse(MOUSE_RELEASED, 0, 0);
        // Once released, further drags must not move the disk.
        mouse(MOUSE_DRAGGED, 0, 0);
        assertEquals(new Rectangle(272, 0, 48, 48), applet.rcImage);
    }

    @Test
    public void pressOutsideTheDiskMovesNothing() {
        mouse(MOUSE_PRESSED, 60, 60);
        mouse(MOUSE_DRAGGED, 100, 100);
        assertEquals(new Rectangle(0, 0, 48, 48), applet.rcImage);
    }
}
