/*
 * Stand-in for the .NET for Android runtime's native side (a host that can't be had here): it binds
 * MainActivity's native methods. Each tells the runtime stand-in (mono.android.TypeManager) which
 * method reached the instance's peer, then answers as a managed override that calls its base: the
 * android.app.Activity method of the same name, called non-virtually.
 */
#include <jni.h>

/* Tells TypeManager that member reached the peer of self; false when that threw. */
static jboolean reached (JNIEnv *env, jobject self, const char *member)
{
	jclass manager = (*env)->FindClass (env, "mono/android/TypeManager");
	jmethodID method = (*env)->GetStaticMethodID (env, manager, "Reached", "(Ljava/lang/Object;Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod (env, manager, method, self, (*env)->NewStringUTF (env, member));
	return !(*env)->ExceptionCheck (env);
}

JNIEXPORT jboolean JNICALL Java_tornedex_MainActivity_n_1dispatchKeyEvent (JNIEnv *env, jobject self, jobject event)
{
	if (!reached (env, self, "dispatchKeyEvent"))
		return JNI_FALSE;
	jclass activity = (*env)->FindClass (env, "android/app/Activity");
	jmethodID base = (*env)->GetMethodID (env, activity, "dispatchKeyEvent", "(Landroid/view/KeyEvent;)Z");
	return (*env)->CallNonvirtualBooleanMethod (env, self, activity, base, event);
}

JNIEXPORT void JNICALL Java_tornedex_MainActivity_n_1onUserLeaveHint (JNIEnv *env, jobject self)
{
	if (!reached (env, self, "onUserLeaveHint"))
		return;
	jclass activity = (*env)->FindClass (env, "android/app/Activity");
	jmethodID base = (*env)->GetMethodID (env, activity, "onUserLeaveHint", "()V");
	(*env)->CallNonvirtualVoidMethod (env, self, activity, base);
}
