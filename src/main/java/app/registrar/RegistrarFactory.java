/*
 * Instance factory that builds one component from a dependency resolver, chosen by the kind fixed
 * at construction. Kind 0 delegates to TransportRegistrar, and any kind other than 0 or 1
 * delegates to FirebaseInstallationsRegistrar, each passing the resolver through.
 */
package app.registrar;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import agent.AgentPublisher;

import components.DependencyResolver;
import components.InstanceFactory;

import monitor.DefaultMonitor;
import monitor.MonitorConsumer;

import platform.AppHandle;

public final class RegistrarFactory implements InstanceFactory {
    public final int kind;

    public RegistrarFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(final DependencyResolver resolver) {
        switch (this.kind) {
            default: {
                return FirebaseInstallationsRegistrar.a(resolver);
            }
            case 1: {
                // Kind 1 assembles a DefaultMonitor from the resolved Context, the AppHandle's
                // key, every registered MonitorConsumer and a provider for AgentPublisher.
                return new DefaultMonitor(resolver.get(Context.class), resolver.get(AppHandle.class).getKey(), resolver.getAll(MonitorConsumer.class), resolver.getProvider(AgentPublisher.class));
            }
            case 0: {
                return TransportRegistrar.a(resolver);
            }
        }
    }
}
