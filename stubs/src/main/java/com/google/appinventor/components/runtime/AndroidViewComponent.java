// Stand-in for App Inventor's AndroidViewComponent: a component shown as a view in its container.
// Lengths: -1 as large as the content, -2 as large as the container, else pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
   protected final ComponentContainer container;
   private int width = LENGTH_PREFERRED;
   private int height = LENGTH_PREFERRED;

   protected AndroidViewComponent(ComponentContainer container) {
      this.container = container;
   }

   public abstract View getView();

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return container.$form();
   }

   /** Puts the view in a container's layout; the view's tag is this component. */
   void addTo(ViewGroup layout) {
      getView().setTag(this);
      layout.addView(getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public void Width(int width) {
      this.width = width;
      getView().getLayoutParams().width = pixels(width);
      getView().requestLayout();
   }

   public int Width() {
      return width;
   }

   public void Height(int height) {
      this.height = height;
      getView().getLayoutParams().height = pixels(height);
      getView().requestLayout();
   }

   public int Height() {
      return height;
   }

   private static int pixels(int length) {
      return length == LENGTH_PREFERRED ? ViewGroup.LayoutParams.WRAP_CONTENT
            : length == LENGTH_FILL_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : length;
   }
}
