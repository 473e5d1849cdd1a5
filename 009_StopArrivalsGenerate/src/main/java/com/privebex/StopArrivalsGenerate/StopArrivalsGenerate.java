/*
 * Builds a scrollable list of rows (icon, name, time, distance) inside an App Inventor vertical
 * arrangement from four semicolon-separated strings, one row per line code, and raises a Click
 * event with the code of the row tapped. Each Generate call first detaches the list built by the
 * previous call, kept in a field, then builds a fresh one.
 */
package com.privebex.StopArrivalsGenerate;

import android.view.View;
import android.view.ViewGroup;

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
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;

@DesignerComponent(version = StopArrivalsGenerate.VERSION,
    description = "Extension to load next arrivals to a stop from API data in VerticalArrangementJane Doe ",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png")

@SimpleObject(external = true)
public class StopArrivalsGenerate extends AndroidNonvisibleComponent implements Component  {
    
    public static final int VERSION = 1;   
    private ComponentContainer container;   
    /**
     * Holds the list built by the latest Generate call so the next call can detach it; null until
     * the first call.
     */
    private VerticalScrollArrangement vsContainer;
    
    public StopArrivalsGenerate(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalArrangement container, String ssvLineas, String ssvNombres, String ssvDistancias, String ssvTiempos) {
        // Clear the previously generated list before building a new one
        if (vsContainer!=null) {
            // Only the old list leaves its parent; other components placed there stay.
            View vsContainerView = vsContainer.getView();
            ((ViewGroup)vsContainerView.getParent()).removeView(vsContainerView);            
        }
        
        // Inside Generate, container is the parameter (the target arrangement), not the field set
        // in the constructor.
        vsContainer = new VerticalScrollArrangement(container);
        // The row count comes from lineas alone, so the other three strings need at least as many
        // entries. String.split drops trailing empty entries, so "A;B;" gives two entries, while
        // an empty string gives one empty entry and so one row.
        String[] tiempos = ssvTiempos.split(";"), nombres = ssvNombres.split(";"),distancias = ssvDistancias.split(";"),lineas = ssvLineas.split(";");
        for (int i=0 ; i < lineas.length ; i++) {
            // A final copy of the index lets the click listener read its own row's code after the
            // loop has moved on.
            final int currentIndex = i;
            HorizontalArrangement busContainer = new HorizontalArrangement(vsContainer);                                                             
            Label separador1 = new Label(busContainer);separador1.Width(2);
            Image icono = new Image(busContainer);          
            Label separador2 = new Label(busContainer);separador2.Width(2);
            Label nombre= new Label(busContainer);nombre.Text(nombres[i]);
            Label separador3 = new Label(busContainer);separador3.Width(4);
            VerticalArrangement infoContainer = new VerticalArrangement(busContainer);
            Label tiempo = new Label(infoContainer);tiempo.Text(tiempos[i]);
            Label distancia = new Label(infoContainer);distancia.Text(distancias[i]); 
            Label separador5 = new Label(busContainer);separador5.Width(2);
            // Separators go only between rows: three codes give two separators, after rows 0 and
            // 1.
            if (i < lineas.length-1){ 
                Label separador = new Label(vsContainer);
                separador.BackgroundColor(Component.COLOR_LTGRAY);
                separador.Text();
                separador.Height(1);    
                separador.Width(container.$form().Width());
            }
            // Tapping anywhere on the row fires Click with that row's line code.
            busContainer.getView().setOnClickListener(new	View.OnClickListener()	{	
			    public void onClick(View v) {
                    Click(lineas[currentIndex]);
                }
            });
            busContainer.Width(container.$form().Width());
            busContainer.AlignVertical(2);
            busContainer.Height(50);
            infoContainer.Width(Component.LENGTH_FILL_PARENT);
            infoContainer.AlignHorizontal(2);
            // The icon asset name is the code in lower case, so "L5" loads "l5.png".
            icono.Picture(lineas[i].toLowerCase()+".png");
            icono.Width(40);
            icono.Height(40);
        }
    }
    /**
     * Raises the Click block in the app with the tapped row's code; each row's click listener
     * calls it.
     */
    @SimpleEvent(description = "Fired when a line is clicked")
    public void Click(String linea) {        
        EventDispatcher.dispatchEvent(this, "Click", linea);
    }    

}
