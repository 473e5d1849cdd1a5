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
   private int alignHorizontal = 1;
   private int alignVertical = 1;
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

   /** 1 left, 3 centre, 2 right. */
   public void AlignHorizontal(int alignment) {
      alignHorizontal = alignment;
      line.setGravity(gravity(alignHorizontal, alignVertical));
   }

   /** 1 top, 2 centre, 3 bottom. */
   public void AlignVertical(int alignment) {
      alignVertical = alignment;
      line.setGravity(gravity(alignHorizontal, alignVertical));
   }

   static int gravity(int horizontal, int vertical) {
      int[] across = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
      int[] down = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
      return across[horizontal - 1] | down[vertical - 1];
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
