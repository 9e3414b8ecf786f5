package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for the library's drawing panel: draws its sets in the world box minimumX..maximumX by
 * minimumY..maximumY, with one scale on both axes when square.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX, maximumX = 1, minimumY, maximumY = 1;
  public boolean square;
  private final List<Set> sets = new ArrayList<>();

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    setPreferredSize(new Dimension(400, 270));
  }

  public void add(Set set) {
    sets.add(set);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    double width = maximumX - minimumX, height = maximumY - minimumY;
    double scaleX = getWidth() / width, scaleY = getHeight() / height;
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    g.translate((getWidth() - scaleX * width) / 2, (getHeight() + scaleY * height) / 2);
    g.scale(scaleX, -scaleY);
    g.translate(-minimumX, -minimumY);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setStroke(new BasicStroke((float) (1 / scaleX)));
    for (Set set : sets) set.draw(g, 1 / scaleX);
    g.dispose();
  }
}
