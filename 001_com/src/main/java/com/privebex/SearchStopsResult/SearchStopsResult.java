/*
 * Shows search results as a scrollable list inside a given vertical arrangement, one row per stop
 * with separators between rows. Each Generate call detaches the scroll arrangement it built last
 * time, kept in vsContainer, and builds a new one holding, per stop, a stop image with the id over
 * it, the name with link icons and, when distances are given, a right-aligned distance. Tapping a
 * row raises Click with the stop's id parsed as an int.
 */
package com.privebex.SearchStopsResult;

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

@DesignerComponent(
    version = SearchStopsResult.VERSION,
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/icono.png",
    description = "Extension to show stops search results from API data in Vertical" +
            "Arrangement" +
            "Jane Doe ")
@SimpleObject(external = true)
public class SearchStopsResult extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    /**
     * Null until the first Generate; afterwards it holds the current list so the next call can
     * detach it.
     */
    private VerticalScrollArrangement vsContainer;
    private ComponentContainer container;


    public SearchStopsResult(ComponentContainer container) {
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalArrangement container, String ssvParadas, String ssvIds, String ssvDistancias, String ssvEnlaces) {
        String[] paradas = ssvParadas.split(";");

        String[] distancias = new String[]{};
        // Distances are split only when the string is longer than one character, so an empty or
        // one-character string leaves no distance labels or right margins; when present, one entry
        // per stop is needed.
        if(ssvDistancias.length() > 1) {
            distancias = ssvDistancias.split(";");
        }

        // The limit of -1 keeps trailing empty entries, so "a;;" gives three entries and stops
        // without links still have one each.
        String[] enlaces = ssvEnlaces.split(";", -1);

        // Without a limit trailing empty ids are dropped, so ids needs a non-empty entry for every
        // stop.
        String[] ids = ssvIds.split(";");

        // remove the vertical scroll arrangement that contains the stops
        if(vsContainer != null) {
            // Only the old list is removed from its parent; other components there stay.
            View vsContainerView = vsContainer.getView();
            ((ViewGroup)vsContainerView.getParent()).removeView(vsContainerView);
        }

        // Here container is the method parameter, which hides the field of the same name; the new
        // list is added to it.
        vsContainer = new VerticalScrollArrangement(container);

        for(int i=0; i < paradas.length; i++) {
            final int currentIndex = i; // capture index for click listener
            HorizontalArrangement stopContainer = new HorizontalArrangement(vsContainer);

            Label leftMargin = new Label(stopContainer);
            leftMargin.Width(2);

            // stop image & ID
            VerticalArrangement stopImage = new VerticalArrangement(stopContainer);
            Label paradaId = new Label(stopImage);

            Label imageMargin = new Label(stopContainer);
            imageMargin.Width(2);


            // stop info (name & enlaces)
            VerticalArrangement infoContainer = new VerticalArrangement(stopContainer);

            // Nome parada
            Label stopName = new Label(infoContainer);
            stopName.Text(paradas[currentIndex]);

            // Enlaces da parada
            HorizontalArrangement enlacesContainer = new HorizontalArrangement(infoContainer);
            // The split keeps trailing empty entries, so a stop with no enlaces still has one.
            String[] enlacesParada = enlaces[currentIndex].split(",");
            for (String enlace: enlacesParada){
                Image enlaceImage = new Image(enlacesContainer);
                enlaceImage.Width(19);
                enlaceImage.Height(19);
                enlaceImage.Picture(enlace.toLowerCase()+".png");
            }


            // distance and margin
            if(distancias.length > 0) {
                Label distancia = new Label(stopContainer);
                distancia.Text(distancias[currentIndex]);
                distancia.Width(Component.LENGTH_FILL_PARENT);
                distancia.TextAlignment(Component.ALIGNMENT_OPPOSITE);

                Label rightMargin = new Label(stopContainer);
                rightMargin.Width(2);
            }


            // stops separator
            if(currentIndex < paradas.length-1) {
                Label separador = new Label(vsContainer);
                separador.BackgroundColor(Component.COLOR_LTGRAY);
                separador.Text();
                separador.Height(1);
                separador.Width(Component.LENGTH_FILL_PARENT);
            }


            stopContainer.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Click(Integer.parseInt(ids[currentIndex]));
                }
            });

            // config stop container
            stopContainer.Width(container.$form().Width());
            stopContainer.AlignVertical(2);
            stopContainer.Height(60);

            // config stop image
            stopImage.Image("parada.png");
            stopImage.Width(40);
            stopImage.Height(40);
            stopImage.AlignHorizontal(3);
            stopImage.AlignVertical(2);

            paradaId.Text(ids[currentIndex]);
            paradaId.FontBold(true);
            paradaId.TextColor(Component.COLOR_WHITE);
        }
    }


    @SimpleEvent(description = "Fired when a stop is clicked")
    public void Click(int id) {
        EventDispatcher.dispatchEvent(this, "Click", id);
    }
}
