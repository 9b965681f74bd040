/*
 * Runs the ballistics model as an applet. The static block switches off OSP tool loading before
 * any instance exists. init registers search paths, builds the model and takes its simulation and
 * view from it. The remaining methods forward reset, initialize and exit to the model.
 */
package branozo;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ballisticsApplet extends org.colos.ejs.library.LauncherApplet {
	/**
	 * Constructor ballisticsApplet
	 */
	public ballisticsApplet() { super(); }

	/**
	 * Set the loadXXXTool variables (they are static so no need to create an object)
	 */
	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}

	/**
	 * Java method 
	 */
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(this.getCodeBase()+"");
		ResourceLoader.addSearchPath("");
		// With a parent frame, the view is built as drawingFrame inside it; otherwise the view
		// name and parent are null. Both branches pass null arguments and autoplay true.
		if ((getParentFrame() != null) && (getParentFrame() instanceof java.awt.Frame)) {
			_model = new ballistics("drawingFrame",getParentFrame(),this.getCodeBase(),this,  null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new ballistics(null,null,this.getCodeBase(),this,  null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() { ((ballistics) _model)._reset(); }

	public void _initialize() { ((ballistics) _model)._initialize(); }

	/**
	 * Java method 
	 */
	public void stop() { ((ballistics) _model)._onExit(); }

}
