// Stand-in for App Inventor's HVArrangement: an arrangement that lays its components out in a row
// or a column. Its view is a FrameLayout (a ScrollView when it scrolls) around that line.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
   private final FrameLayout frame;
   private final LinearLayout line;
   private String image = "";

   HVArrangement(ComponentContainer container, int orientation, boolean scrolls) {
      super(container);
      frame = scrolls ? new ScrollView(container.$form()) : new FrameLayout(container.$form());
      line = new LinearLayout(container.$form());
      line.setOrientation(orientation);
      frame.addView(line);
      container.$add(this);
   }

   @Override
   public View getView() {
      return frame;
   }

   @Override
   public Form $form() {
      return container.$form();
   }

   @Override
   public void $add(AndroidViewComponent component) {
      component.addTo(line);
   }

   public void AlignHorizontal(int alignment) {
      alignHorizontal(line, alignment);
   }

   public void AlignVertical(int alignment) {
      alignVertical(line, alignment);
   }

   /** Aligns a line's components 1 left, 3 centre or 2 right, keeping their vertical alignment. */
   static void alignHorizontal(LinearLayout line, int alignment) {
      int[] across = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
      line.setGravity((line.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | across[alignment - 1]);
   }

   /** Aligns a line's components 1 top, 2 centre or 3 bottom, keeping their horizontal alignment. */
   static void alignVertical(LinearLayout line, int alignment) {
      int[] down = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
      line.setGravity((line.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | down[alignment - 1]);
   }

   public String Image() {
      return image;
   }

   /** The arrangement's background image, an asset of the app. */
   public void Image(String name) {
      image = name;
      frame.setBackground(container.$form().assetDrawable(name));
   }
}
