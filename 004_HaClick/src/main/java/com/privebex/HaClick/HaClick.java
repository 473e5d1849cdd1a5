/*
 * Turns taps on a HorizontalArrangement's underlying Android view into an App Inventor Click event
 * that carries an integer id chosen by the app. SetListener installs a View.OnClickListener that
 * captures that id. When the view is tapped, the listener calls Click, which dispatches the event
 * and the id to the app's blocks.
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
        description = "Extension to detect click on an HorizontalArrangement" +
                "Sam Example ",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "images/icono.png")
@SimpleObject(external = true)
public class HaClick extends AndroidNonvisibleComponent implements Component {
    private ComponentContainer container;


    /**
     * Also passed to the DesignerComponent annotation as the extension's version number.
     */
    public static final int VERSION = 1;

    /**
     * Creates a new HaClick extension.
     *
     * @param container the Form that this component is contained in.
     */

    public HaClick(ComponentContainer container) {
        // The base class is given the enclosing Form obtained from the container, not the
        // container itself.
        super(container.$form());
        this.container = container;
    }


    /**
     * Calling it again on the same arrangement replaces the earlier listener. Each arrangement
     * keeps its own id, so one extension can tell several arrangements apart.
     */
    @SimpleFunction(description = "Attach a click listener to an horizontal arrangement")
    public void SetListener(final HorizontalArrangement horizontalArrangement, final int id)
    {
        horizontalArrangement.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is the one captured when this listener was set, so
                // SetListener(arrangement, 3) makes every tap fire Click(3).
                Click(id);
            }
        });
    }

    @SimpleEvent(description = "Se ejecuta cuando se hace click en el componente")
    public void Click(final int id) {
        // The name "Click" selects which event handler in the app's blocks receives the id.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }

}
