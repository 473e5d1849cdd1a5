/*
 * Lets app blocks react to taps on a horizontal arrangement. SetListener installs an Android click
 * listener on the arrangement's view, and each tap calls Click with the id given at registration.
 * Click then raises the "Click" event carrying that id. Calling SetListener again on the same
 * arrangement replaces its earlier listener, because a view keeps only one click listener.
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

/**
 * Extension to detect click on an Horizontal Arrangement
 * <p/>
 */


@DesignerComponent(
        version = HaClick.VERSION,
        description = "Extension to detect click on an HorizontalArrangement" +
                "Jane Doe ",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "images/icono.png")


@SimpleObject(external = true)

public class HaClick extends AndroidNonvisibleComponent implements Component {

    /**
     * Read by the version attribute of the designer annotation above.
     */
    public static final int VERSION = 1;
    private ComponentContainer container;

    public HaClick(ComponentContainer container) {
        // The superclass is built from the form that owns the container.
        super(container.$form());
        this.container = container;

    }

    @SimpleFunction(description = "Attach a click listener to an horizontal arrangement")
    public void SetListener(final HorizontalArrangement horizontalArrangement, final int id) {

        horizontalArrangement.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is captured when the listener is set, so one shared event can tell
                    // several arrangements apart.
                    Click(id);
                }
        });
    }

    @SimpleEvent(description = "Se ejecuta cuando se hace click en el componente")
    public void Click(int id) {
        // The event name string must match this method's name for the app's event blocks to run.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }
}
