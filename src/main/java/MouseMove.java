/*
 * Lets the user drag an image inside the applet's bounds. A press inside the image's last drawn
 * rectangle starts a drag and records the grab offset, drags clamp the new position to the size
 * read at init, and paint draws the image and refreshes that rectangle.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class MouseMove extends Applet implements MouseMotionListener, MouseListener {
    Image imFloppy;
    int imHeight, imWidth;
    Rectangle rcImage;
    boolean bBeginDrag;
    int imX = 0, imY = 0, dx = 0, dy = 0;
    Dimension dm;


  public void init() {
    MediaTracker tr = new MediaTracker(this);
      // Load image
    imFloppy = getImage(getCodeBase(), "disk.gif");
    tr.addImage(imFloppy, 0);
    try {
	    // Blocks until the image loads, so the width and height read next are real; an interrupt
	    // is ignored.
	    tr.waitForAll();
    }
    catch (InterruptedException e) {
    }
    imHeight = imFloppy.getHeight(this);
    imWidth = imFloppy.getWidth(this);
    rcImage = new Rectangle(imX, imY, imWidth, imHeight);
    dm = this.getSize();

    this.addMouseMotionListener(this);
    this.addMouseListener(this);
  }

  public void mouseMoved(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
      if (bBeginDrag) {
	  int newX = e.getX();
	  int newY = e.getY();
	  // The image is drawn at imX + dx, so these bounds keep its left edge at 0 or more and its
	  // right edge within the width.
	  if (newX < -dx)
		  imX = -dx;
	  else if (newX + imWidth + dx > dm.width)
		  imX = dm.width - imWidth - dx;
	  else
		  imX = newX;
	  if (newY < -dy)
		  imY = -dy;
	  else if (newY + imHeight + dy > dm.height)
		  imY = dm.height - imHeight - dy;
	  else
		  imY = newY;
	  this.repaint();
      }
  }

  
  public void mousePressed(MouseEvent e) {
      bBeginDrag = rcImage.contains(e.getX(), e.getY());
      if (bBeginDrag) {
	  // Offset from the cursor to the image's top-left corner
	  dx = imX + dx - e.getX();
	  dy = imY + dy - e.getY();
      }
  }

  public void mouseReleased(MouseEvent e) {
      bBeginDrag = false;
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}

  public String getAppletInfo() {
    return "Name: MouseMove";
  }

  public void paint(Graphics g) {
    // Display the image in its new location
      g.drawRect(0, 0, dm.width-1, dm.height-1);
      g.drawImage(imFloppy, imX + dx, imY + dy, this);
      // Keeps the hit test in mousePressed in step with where the image was drawn.
      rcImage = new Rectangle(imX + dx, imY + dy, imWidth, imHeight);
  }
}
