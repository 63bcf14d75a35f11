// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/** Serves a component instance over Java RMI through a remote interface of the same methods. */
public class RemoteProxy {
    public static <T extends Remote> T newProxyFor(final Object impl, Class<T> remoteInterface,
                                                   boolean marshalOutputs) throws RemoteException {
        // the stand-in's outputs are plain Java arrays already, so marshalOutputs changes nothing
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] {remoteInterface}, (self, method, args) -> {
                try {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                               .invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                } finally {
                    // dispose cleans up the remote server object too: it is served no more
                    if (method.getName().equals("dispose")) {
                        UnicastRemoteObject.unexportObject((Remote) self, true);
                    }
                }
            });
        return remoteInterface.cast(UnicastRemoteObject.exportObject(proxy, 0));
    }
}
