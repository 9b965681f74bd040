/*
 * Binds the ballistics model to its view and sets the display text. The constructor sets up
 * translator and video helpers, records whether the osp_ejs property is "true", stores the
 * codebase and model, creates the view, sets the timing and then resets. setViewLocale gives named
 * view elements their titles, sizes, tooltips and number formats before handing over to the base
 * class.
 */
package branozo;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class ballisticsSimulation extends org.colos.ejs.library.Simulation {
	/**
	 * Constructor ballisticsSimulation
	 */
	public ballisticsSimulation(ballistics _model, String _viewName, Frame _viewParent, java.net.URL _viewCodebase,boolean _autoplay) {
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtil();
		try {
			// Calling equals on the literal gives false when the property is unset, and an
			// exception from the lookup also leads to false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_viewCodebase);
		setModel(_model);
		// The ballistics constructor fills its own _simulation and _view only after this
		// constructor returns, so they are set here for any model code that runs earlier, such as
		// during the reset below.
		_model._simulation = this;
		setView(_model._view = new ballisticsView(this,_viewName,_viewParent));
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(10);
		// The model asks for 2 steps per display; at 10 frames per second that is 20 steps a
		// second, and with the default dt of 0.05 about 1 unit of model time per second.
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// Both branches reset with autoplay off; they differ only in whether autoplay is cleared
		// before or after the reset.
		if (_autoplay) {
			setAutoplay(false);
			reset();
		} else { 
			reset();
			setAutoplay(false);
		}
	}

	/**
	 * Gets the list of the distinct windows in this simulation
	 */
	public List<String> getWindowsList() {
		// Only drawingFrame is listed, the same window that getMainWindow names.
		List<String> list = new ArrayList<>();
		list.add("drawingFrame");
		return list;
	}

	/**
	 * Gets the main window in this simulation
	 */
	public String getMainWindow() { return "drawingFrame"; }

	/**
	 * Sets the locale. Don't edit
	 */
	protected void setViewLocale() {
		getView().getElement("drawingFrame")
				.setProperty("title","Ballistics")
				.setProperty("size","800,500");
		// Lookups with no setProperty change nothing here.
		getView().getElement("displayContainerPanel");
		getView().getElement("leftContainerPanel");
		getView().getElement("leftPlottingPanel")
				.setProperty("title","Displacement")
				.setProperty("titleX","East-West displacement in meters")
				.setProperty("titleY","North-South displacement in meters");
		getView().getElement("dot");
		getView().getElement("plumblineAtSurface");
		getView().getElement("trace");
		getView().getElement("rightContainerPanel");
		getView().getElement("rightPlottingPanel")
				.setProperty("title","Altitude over time")
				.setProperty("titleX","Time")
				.setProperty("titleY","Altitude");
		getView().getElement("trace2");
		getView().getElement("controlPanel");
		getView().getElement("buttonsCheckboxes");
		getView().getElement("buttonsLeftPanel");
		getView().getElement("startStopButton")
				.setProperty("tooltip","Toggle between playing and pause")
				.setProperty("textOn","Play")
				.setProperty("textOff","Pause");
		getView().getElement("step")
				.setProperty("text","Step")
				.setProperty("tooltip","Run one step of the evolution");
		getView().getElement("resetView")
				.setProperty("text","Reset view")
				.setProperty("tooltip","Reinitialize view using the current user inputs");
		getView().getElement("checkBoxesPanel");
		getView().getElement("instantPlay")
				.setProperty("text","Instant play")
				.setProperty("tooltip","Instantplay: after changing input value play the simulation instantly");
		getView().getElement("generalReset")
				.setProperty("text","Reset")
				.setProperty("tooltip","Complete reset");
		getView().getElement("parsedNumberFields");
		// The text before 0.00 is a label and the zeros fix two decimals, so a latitude of 45
		// shows as " Latitude = 45.00".
		getView().getElement("launchLatitude")
				.setProperty("format"," Latitude = 0.00")
				.setProperty("tooltip","Latitude from which object is launched/released");
		getView().getElement("launchHeight")
				.setProperty("format"," Height = 0.00")
				.setProperty("tooltip","Height above surface");
		getView().getElement("launchSpeed")
				.setProperty("format"," Launch speed = 0.00")
				.setProperty("tooltip","Release/Launch speed");
		getView().getElement("launchElevation")
				.setProperty("format"," Launch elevation = 0.00")
				.setProperty("tooltip","Elevation of launch orientiation");
		getView().getElement("launchDirection")
				.setProperty("format"," Launch direction = 0.00")
				.setProperty("tooltip","Direction of the projectile launch");
		getView().getElement("outputNumberfields");
		getView().getElement("plumbline")
				.setProperty("format","Plumbline = 0.000000")
				.setProperty("tooltip","Point where the plumb line points to");
		getView().getElement("displacementX")
				.setProperty("format","x = 0.000000")
				.setProperty("tooltip","East-West Distance along surface to point of launch");
		getView().getElement("displacementY")
				.setProperty("format","y = 0.000000")
				.setProperty("tooltip","North-South Distance along surface to point of launch");
		getView().getElement("altitude")
				.setProperty("format","altitude = 0.000")
				.setProperty("tooltip","Current height above the surface");
		getView().getElement("time")
				.setProperty("format","t = 0.000000")
				.setProperty("tooltip","The amount of time that has elapsed");
		getView().getElement("earthSurfaceDisplacement")
				.setProperty("format","Earth motion = 0")
				.setProperty("tooltip","How much the EArth has moved");
		// The base class call comes after every property above is set.
		super.setViewLocale();
	}

}
