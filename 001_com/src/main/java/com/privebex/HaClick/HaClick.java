/*
 * Turns taps on any horizontal arrangement passed to SetListener into a Click event that carries
 * the id given when the listener was attached.
 */
package com.privebex.HaClick;

import android.view.View;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;

@DesignerComponent(
    version = HaClick.VERSION,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png",
    description = "Extension to detect click on an HorizontalArrangement" +
            "Jane Doe ")
@SimpleObject(external = true)
public class HaClick extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    private ComponentContainer container;

    public HaClick(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Attach a click listener to an horizontal arrangement")
    public void SetListener(HorizontalArrangement horizontalArrangement, final int id) {
        // Android keeps one click listener per view, so calling this again for the same
        // arrangement replaces the earlier id; the final id is captured by the anonymous listener.
        horizontalArrangement.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Click(id);
            }
        });

    }


    @SimpleEvent(description = "Se ejecuta cuando se hace click en el componente")
    public void Click(int id) {
        // Raises the event to the app's blocks with the id captured by the listener that fired.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }

}
