package com.quadavan;

import com.quadavan.stub.QuadaVanStubServer;

import org.junit.After;
import org.junit.BeforeClass;

/** An SDK test class: the SDK's stand-in server runs for the class; after each test its state is dropped and the SDK restarts as a new process would. */
public abstract class SdkTestBase {

    @BeforeClass
    public static void server() throws Exception {
        QuadaVanStubServer.start(QuadaVanStubServer.DEFAULT_PORT);
    }

    @After
    public void endProcess() throws Exception {
        QuadaVanStubServer.reset();
        SdkProcess.restart();
    }
}
