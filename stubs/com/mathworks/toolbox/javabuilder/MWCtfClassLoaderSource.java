// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** Reads the archive as a class path resource beside the given class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) throws MWException {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null) {
            throw new MWException("No archive " + componentName + ".ctf beside " + fClass.getName());
        }
        return in;
    }
}
