package GARVIREX;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The GARVIREXRemote interface provides remote access to the MATLAB functions
 * compiled in the GARVIREX component.
 */
public interface GARVIREXRemote  extends Poolable
{
    /** 
     * Provides the standard interface for calling the <code>GWO</code>
     * MATLAB function.
     * 
     * @param nargout Number of outputs to return
     * @param rhs The inputs to the <code>GWO</code> M-function
     * @return Array of length <code>nargout</code> containing the 
     * function outputs.
     * @throws RemoteException An error occurred during the transmission of data
     * to or from the remote server.
     */
    Object[] GWO(int nargout, Object... rhs) throws RemoteException;
    
    /** 
     * Provides the standard interface for calling the <code>WSNcover</code>
     * MATLAB function.
     * 
     * @param nargout Number of outputs to return
     * @param rhs The inputs to the <code>WSNcover</code> M-function
     * @return Array of length <code>nargout</code> containing the 
     * function outputs.
     * @throws RemoteException An error occurred during the transmission of data
     * to or from the remote server.
     */
    Object[] WSNcover(int nargout, Object... rhs) throws RemoteException;
    
    /**
     * Cleans up any resources used by the remote server object.
     *
     * @throws RemoteException Connection exception with server or remote problems
     * with networking layers.
     */
    void dispose() throws RemoteException;
}
