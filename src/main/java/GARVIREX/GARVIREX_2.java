package GARVIREX;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The GARVIREX_2 class wraps the MATLAB functions contained in the GARVIREX component.
 * <P>This class may be constructed using one of the following constructors:
 * 
 *    <BR> GARVIREX_2()
 *    <BR> GARVIREX_2(MWComponentOptions)
 */
public class GARVIREX_2 extends MWComponentInstance<GARVIREX_2> implements Serializable
{
    /**
     * Tracks all live instances of this class so that they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /** Signature of the GWO function */
    private static final MWFunctionSignature sGWOSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                        /* has varargout = */ false,
                        /* function name = */ "GWO",
                        /* max inputs = */ 6,
                        /* has varargin = */ false);
                        
    /** Signature of the WSNcover function */
    private static final MWFunctionSignature sWSNcoverSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                        /* has varargout = */ false,
                        /* function name = */ "WSNcover",
                        /* max inputs = */ 4,
                        /* has varargin = */ false);

    /**
     * Constructs a new instance of the GARVIREX_2 class.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public GARVIREX_2() throws MWException
    {
        // Uses the factory defaults, so the archive is extracted to the cache and read through the
        // factory's class loader.
        this(GWOCOMCRFactory.newInstance());
    }
    
    /**
     * All public constructors end here, so every successfully built instance is registered in
     * sInstances.
     */
    private GARVIREX_2(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(GARVIREX_2.class) {
            // Registration happens only after super(mcr) returns, so a failed construction leaves
            // nothing behind. The class lock guards the HashSet, which is not thread-safe. dispose
            // and disposeAllInstances take the same lock.
            sInstances.add(this);
        }
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extract location and the directory the CTF archive is
        // read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * @deprecated Please use the constructor {@link #GARVIREX_2(MWComponentOptions componentOptions)}.
     * 
     * Constructs a new instance of the GARVIREX_2 class, extracting and loading
     * the component archive from the given path.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    @Deprecated
    public GARVIREX_2(String pathToComponentCTFArchive) throws MWException
    {
        this(GWOCOMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTFArchive)));
    }
    
    /**
     * Constructs a new instance of the GARVIREX_2 class using the given
     * component options.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public GARVIREX_2(MWComponentOptions componentOptions) throws MWException
    {
        this(GWOCOMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // Removal sits in finally so an instance leaves sInstances even when super.dispose throws.
        try {
            super.dispose();
        } finally {
            synchronized(GARVIREX_2.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Disposes all live instances of this class
     */
    public static void disposeAllInstances()
    {
        // dispose takes this lock again from inside the loop. Java monitors are reentrant, so this
        // does not deadlock.
        synchronized(GARVIREX_2.class) {
            // iterate over a copy: dispose() removes the instance from sInstances
            for (Disposable instance: new ArrayList<Disposable>(sInstances)) {
                // If one dispose throws, the loop stops and the clear below is not reached, so
                // later instances stay registered.
                instance.dispose();
            }
            sInstances.clear();
        }
    }
    
    /** 
     * Calls the <code>GWO</code> MATLAB function.
     * @param lhs List in which to place the outputs.
     * @param rhs List of all inputs.
     * 
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void GWO(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sGWOSignature);
    }
    
    /** 
     * Calls the <code>GWO</code> MATLAB function.
     * @param lhs Array in which to place the outputs.
     * @param rhs Array of all inputs.
     * 
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void GWO(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the arrays without copying, so outputs set through the list land in
        // the caller's lhs. The list size is fixed by lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGWOSignature);
    }
  
    /** 
     * Provides the standard interface for calling the <code>GWO</code>
     * MATLAB function.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     * @exception MWException An error has occurred during the 
     * function call.
     */    
    public Object[] GWO(int nargout, Object... rhs) throws MWException
    {
        // nargout fixes the result length. A value of 0 gives an empty array, and a negative value
        // throws NegativeArraySizeException before MATLAB is called. The signature declares at
        // most 4 outputs.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sGWOSignature),
                    sGWOSignature);
        return lhs;
    }
    
    
    
    /** 
     * Calls the <code>WSNcover</code> MATLAB function.
     * @param lhs List in which to place the outputs.
     * @param rhs List of all inputs.
     * 
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void WSNcover(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sWSNcoverSignature);
    }
    
    /** 
     * Calls the <code>WSNcover</code> MATLAB function.
     * @param lhs Array in which to place the outputs.
     * @param rhs Array of all inputs.
     * 
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void WSNcover(Object[] lhs, Object[] rhs) throws MWException
    {
        // This uses the same list view as GWO, so outputs land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sWSNcoverSignature);
    }
  
    /** 
     * Provides the standard interface for calling the <code>WSNcover</code>
     * MATLAB function.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs.
     * @exception MWException An error has occurred during the 
     * function call.
     */    
    public Object[] WSNcover(int nargout, Object... rhs) throws MWException
    {
        // Same as GWO above, but WSNcover declares at most 1 output.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sWSNcoverSignature),
                    sWSNcoverSignature);
        return lhs;
    }
    
}
