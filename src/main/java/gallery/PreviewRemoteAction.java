/*
 * Plays two roles, chosen by what owner is. As a reward callback it casts owner to
 * ImageClickListener and opens PreviewActivity for the image at position. As a RemoteInvoker it
 * casts owner to RemoteListenableWorker and marshals a WorkerRequest built from the worker's b.a
 * string and position. It then passes those bytes and the callback to the service's k method.
 * Calling a method whose role does not match owner's type fails at the cast.
 */
package gallery;

import android.content.Intent;
import android.os.RemoteException;

import androidx.work.multiprocess.RemoteListenableWorker;
import androidx.work.multiprocess.g_2;

import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity;

import dialogs.RewardDialog;

import parcels.ParcelUtils;
import parcels.WorkerRequest;

import remote.RemoteInvoker;

// The owner is an ImageClickListener when used as a reward callback,
// and a RemoteListenableWorker when used as a remote call.
public final class PreviewRemoteAction
        implements
        RewardDialog.RewardCallback,
        RemoteInvoker {

    public final Object owner;
    /**
     * An image index in the reward role, and the int carried in the WorkerRequest in the remote
     * role.
     */
    public final int position;

    public PreviewRemoteAction(Object owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onRemoteInvoke(Object service, g_2 callback) throws RemoteException {

        ((androidx.work.multiprocess.a_2) service).k(
                ParcelUtils.marshal(
                        new WorkerRequest(
                                ((RemoteListenableWorker) owner).b.a.toString(),
                                position
                        )
                ),
                callback
        );
    }

    @Override
    public void onRewarded() {

        ImageClickListener owner = (ImageClickListener) this.owner;

        Intent intent = new Intent(
                owner.adapter.activity,
                PreviewActivity.class
        );

        intent.putExtra(
                "previewImageBW",
                owner.adapter.images.get(position).getBlackImagePath()
        );
        
        intent.putExtra(
                "previewImageColor",
                owner.adapter.images.get(position).getColorImagePath()
        );

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        owner.adapter.activity.startActivity(intent);
    }
}
