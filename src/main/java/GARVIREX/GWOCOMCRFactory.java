package GARVIREX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;

/**
 * The GWOCOMCRFactory class provides static factory methods that create
 * the MWMCR instances used by the GARVIREX component.
 */
public class GWOCOMCRFactory implements Serializable {
    
    /** Component's uuid */
    private static final String sComponentId = "GARVIREX_2da18857-0d11-416c-a1ff-338023c2bfc9";
    
    /** Component name */
    private static final String sComponentName = "GARVIREX";
    
    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(GWOCOMCRFactory.class)
        );
    
    
    private GWOCOMCRFactory()
    {
        // Never called.
    }
    
    /**
     * Creates and returns an MWMCR instance using the given component options.
     * If the options have no CTF source, the default CTF source is used.
     *
     * @param options Deployment options
     * @return MWMCR instance
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // A null options argument throws NullPointerException here. Options that already name a
        // CTF source are passed on unchanged.
        if (null == options.getCtfSource()) {
            // Build a new options object rather than calling setCtfSource on the caller's, so the
            // argument is left as given.
            options = new MWComponentOptions(options);
            // The default source loads the archive through this class's class loader.
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            options, GWOCOMCRFactory.class, sComponentName, sComponentId, 
            new int[]{9,12,0}
        );
    }
    
    /**
     * Creates and returns an MWMCR instance using the default component
     * options.
     * 
     * @return MWMCR instance
     * @throws MWException  An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException {
        // Every call passes the same shared default options object.
        return newInstance(sDefaultComponentOptions);
    }
}
