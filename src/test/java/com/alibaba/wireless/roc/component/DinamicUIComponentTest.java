/*
 * newCard builds a DinamicComponent for a moments_card template and a DinamicUIComponent linked
 * both ways to it, with a converter made for the UI component's transfer class. Tests bind JSON
 * text on the component and idle the main looper. They then check isRenderFinish against whether
 * getView has been called.
 */
package com.alibaba.wireless.roc.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.roc.converter.DefaultConverterFactory;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page's DinamicX component: data bound to the component as JSON text reaches its UI component
 * converted to the transfer class, and the UI component renders it into its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DinamicUIComponentTest {

    /**
     * Set by newCard so a test can bind data on the component behind the card it got.
     */
    private DinamicComponent component;

    /**
     * The component reports to the UI component as its listener, and the UI component knows its
     * component. The converter is made for getTransferClass, so bound JSON text arrives as that
     * class.
     */
    private DinamicUIComponent newCard() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        ComponentDO componentDO = new ComponentDO();
        componentDO.setComponentType("moments_card");
        componentDO.setRenderType("dinamic");
        componentDO.setVersion("3");
        componentDO.setTemplateUrl("https://template.example/moments_card.zip");
        component = new DinamicComponent(app, componentDO);
        DinamicUIComponent uiComponent = new DinamicUIComponent(app);
        component.setComponentListener(uiComponent);
        uiComponent.setRocComponent(component);
        uiComponent.setConverter(DefaultConverterFactory.newInstance().create(uiComponent.getTransferClass()));
        return uiComponent;
    }

    @Test
    public void dataLoadedBeforeTheListCreatesTheViewIsRenderedThen() {
        DinamicUIComponent uiComponent = newCard();
        component.bindData("{\"title\":\"Spring shirts\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Data alone does not render while no view has been created.
        assertFalse(uiComponent.isRenderFinish());

        // Creating the view renders the data already held.
        assertNotNull(uiComponent.getView());
        assertTrue(uiComponent.isRenderFinish());
    }

    @Test
    public void boundJsonIsConvertedAndRendered() {
        DinamicUIComponent uiComponent = newCard();

        View view = uiComponent.getView();
        assertNotNull(view);
        assertEquals("moments_card", uiComponent.getComponentName());
        // The view exists, but no data has been bound yet.
        assertFalse(uiComponent.isRenderFinish());

        component.bindData("{\"title\":\"Spring shirts\"}");
        // Idling the main looper runs the delivery of the bound data.
        shadowOf(Looper.getMainLooper()).idle();

        // The JSON text has been converted to DinamicComponentData, so its title reads back as a
        // plain string.
        assertTrue(uiComponent.getData() instanceof DinamicComponentData);
        assertEquals("Spring shirts", ((DinamicComponentData) uiComponent.getData()).getString("title"));
        assertTrue(uiComponent.isRenderFinish());
    }
}
