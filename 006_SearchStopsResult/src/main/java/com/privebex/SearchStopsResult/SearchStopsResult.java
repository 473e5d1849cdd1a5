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

@DesignerComponent(version = SearchStopsResult.VERSION,
        description = "Extension to show stops search results from API data in Vertical" +
                "ArrangementJane Doe ",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "images/icono.png")
@SimpleObject(external = true)
public class SearchStopsResult extends AndroidNonvisibleComponent implements  Component {
    public static final int VERSION = 1;

    private ComponentContainer container;

    private VerticalScrollArrangement vsContainer;

    public SearchStopsResult(ComponentContainer container){
        super(container.$form());
        this.container = container;
    }

    @SimpleFunction(description = "Generate components in the desired Arrangement")
    public void Generate(VerticalArrangement container, final String ssvParadas, final String ssvIds, String ssvDistancias, final String ssvEnlaces){
        /*
        Estos Strings son separados por punto y coma, para guardar la información de todas las paradas en un solo String
        para luego separalos y poder trabajar con ellos.
         */
        String[] paradas = ssvParadas.split(";");

        String[] distancias = new String[0];
        // An empty or one-character distance string leaves the array empty, and then no distance
        // labels are shown.
        if(ssvDistancias.length() > 1)
            distancias = ssvDistancias.split(";");

        // enlaces and ids need at least as many entries as paradas or indexing throws.
        // enlaces keeps trailing empty entries, so "a;;" yields three elements.
        String[] enlaces = ssvEnlaces.split(";", -1);
        final String[] ids = ssvIds.split(";");

        // Vamos a comprobar no de que el VerticalScrollArrangement no esté creado ya
        if(vsContainer != null){
            View vsContainerView = vsContainer.getView();
            ((ViewGroup) vsContainerView.getParent()).removeView(vsContainerView);
        }



        vsContainer = new VerticalScrollArrangement(container);

        for(int i = 0; i < paradas.length; i++){
            // The listener captures this final copy because the loop variable keeps changing.
            final int currentIndex = i;

            HorizontalArrangement stopContainer = new HorizontalArrangement(vsContainer);
            Label separador1 = new Label(stopContainer);
            separador1.Width(2);

            /** Esto realmente no es el contenedor, en si, sino la imagen que voy a añadir encima */
            VerticalArrangement stopImage = new VerticalArrangement(stopContainer);

            Label paradaId = new Label(stopImage);

            Label separador2 = new Label(stopContainer);
            separador2.Width(2);


            /** Todos los VerticalArrangement siguientes son para que se me dispongan los contenidos de
            * esta manera:
            *  <HA> Parada
            *  <HA> Enlaces --- Distancia
            *
            *  */
            VerticalArrangement infoContainer = new VerticalArrangement(stopContainer);

            Label paradaName = new Label(infoContainer);
            paradaName.Text(paradas[i]);


            HorizontalArrangement enlacesContainer = new HorizontalArrangement(infoContainer);
            String[] enlacesParada = enlaces[i].split(",");
            for(String enlace : enlacesParada){
                Image enlaceImage = new Image(enlacesContainer);
                enlaceImage.Width(19);
                enlaceImage.Height(19);
                // Each line code maps to a lowercase asset, so "L1" becomes "l1.png".
                enlaceImage.Picture(enlace.toLowerCase() + ".png");
            }

            // Distances appear when any entry exists. In that case distancias must have an entry
            // for every stop index.
            if(distancias.length > 0) {
                Label distancia = new Label(stopContainer);
                distancia.Text(distancias[i]);
                distancia.Width(Component.LENGTH_FILL_PARENT);
                distancia.TextAlignment(Component.ALIGNMENT_OPPOSITE);
                // This adds a second right-hand spacer after the distance label.
                separador2 = new Label(stopContainer);
                separador2.Width(2);
            }

            // The gray rule goes between rows only, with none after the last stop.
            if(i < (paradas.length - 1)) {
                Label separador3 = new Label(vsContainer);
                separador3.BackgroundColor(Component.COLOR_LTGRAY);
                separador3.Text();
                separador3.Height(1);
                separador3.Width(Component.LENGTH_FILL_PARENT);
            }

            // Una vez todo colocado, permito que se pueda detectar pulsaciones
            stopContainer.getView().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Ids are parsed only on click. A non-numeric id throws at that moment, not
                    // while building the list.
                    Click(Integer.parseInt(ids[currentIndex]));
                }
            });

            // Ahora seteo los propiedades de todos los objetos para que presenten el aspecto deseado
            stopContainer.Width(container.$form().Width());
            // 2 centers vertically; for the stop image below, 3 centers horizontally.
            stopContainer.AlignVertical(2);
            stopContainer.Height(60);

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
    public void Click(int id){
        // The event name must match the Click method name.
        EventDispatcher.dispatchEvent(this, "Click", id);
    }
}
