/*
 * Stand-in for the native half of the Mono runtime (a host program, not rebuilt). For each
 * newline-ended entry "name:signature:..." that mono.android.Runtime.register is given, it binds
 * that native method of the class with RegisterNatives to a libffi closure. The closure boxes the
 * arguments (I as Integer, Z as Boolean, objects as they are) and hands instance, method name and
 * arguments to mono.android.Runtime.deliver, which delivers the call to the instance's peer.
 * Only what the wrappers use: argument types L, I and Z, return type V.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	jclass runtime;
	jmethodID deliver;
	jstring name;
	ffi_cif cif;
	ffi_type **types;
	int argc;
	char letters[];
} Method;

static jobject
box (JNIEnv *env, const char *class, const char *signature, jint value)
{
	jclass boxed = (*env)->FindClass (env, class);
	return (*env)->CallStaticObjectMethod (env, boxed, (*env)->GetStaticMethodID (env, boxed, "valueOf", signature), value);
}

static void
call (ffi_cif *cif, void *ret, void **args, void *data)
{
	Method *m = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	if ((*env)->PushLocalFrame (env, m->argc + 8) != 0)
		return;
	jobjectArray boxed = (*env)->NewObjectArray (env, m->argc, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < m->argc && !(*env)->ExceptionCheck (env); i++) {
		void *arg = args[i + 2];
		jobject value = m->letters[i] == 'I' ? box (env, "java/lang/Integer", "(I)Ljava/lang/Integer;", *(jint *) arg)
			: m->letters[i] == 'Z' ? box (env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", *(jboolean *) arg)
			: *(jobject *) arg;
		(*env)->SetObjectArrayElement (env, boxed, i, value);
	}
	if (!(*env)->ExceptionCheck (env))
		(*env)->CallStaticVoidMethod (env, m->runtime, m->deliver, *(jobject *) args[1], m->name, boxed);
	(*env)->PopLocalFrame (env, NULL);
}

static void
fail (JNIEnv *env, const char *message)
{
	(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalArgumentException"), message);
}

/* Binds the entry "name:signature:..." held in line; returns 0 with an exception pending on failure. */
static int
bind (JNIEnv *env, jclass runtime, jclass type, char *line)
{
	char *signature = strchr (line, ':');
	if (signature == NULL || signature[1] != '(') {
		fail (env, line);
		return 0;
	}
	*signature++ = '\0';
	char *end = strchr (signature, ':');
	if (end != NULL)
		*end = '\0';

	Method *m = calloc (1, sizeof (Method) + strlen (signature));
	for (char *p = signature + 1; *p != ')'; p++) {
		if (*p == 'L' && strchr (p, ';') != NULL)
			p = strchr (p, ';');
		else if (*p != 'I' && *p != 'Z') {
			free (m);
			fail (env, signature);
			return 0;
		}
		m->letters[m->argc++] = *p;
	}
	if (strcmp (strchr (signature, ')'), ")V") != 0) {
		free (m);
		fail (env, signature);
		return 0;
	}

	m->types = calloc (m->argc + 2, sizeof (ffi_type *));
	m->types[0] = m->types[1] = &ffi_type_pointer;
	for (int i = 0; i < m->argc; i++)
		m->types[i + 2] = m->letters[i] == 'I' ? &ffi_type_sint32 : m->letters[i] == 'Z' ? &ffi_type_uint8 : &ffi_type_pointer;
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	if (closure == NULL || ffi_prep_cif (&m->cif, FFI_DEFAULT_ABI, m->argc + 2, &ffi_type_void, m->types) != FFI_OK
			|| ffi_prep_closure_loc (closure, &m->cif, call, m, code) != FFI_OK) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/IllegalStateException"), "libffi closure");
		return 0;
	}
	m->runtime = (*env)->NewGlobalRef (env, runtime);
	m->deliver = (*env)->GetStaticMethodID (env, runtime, "deliver", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)V");
	m->name = (*env)->NewGlobalRef (env, (*env)->NewStringUTF (env, line));
	JNINativeMethod method = { line, signature, code };
	return (*env)->RegisterNatives (env, type, &method, 1) == 0;
}

JNIEXPORT void JNICALL
Java_mono_android_Runtime_register (JNIEnv *env, jclass runtime, jstring managedType, jclass type, jstring methods)
{
	const char *text = (*env)->GetStringUTFChars (env, methods, NULL);
	char *copy = strdup (text);
	(*env)->ReleaseStringUTFChars (env, methods, text);
	for (char *line = copy, *end; (end = strchr (line, '\n')) != NULL; line = end + 1) {
		*end = '\0';
		if (*line != '\0' && !bind (env, runtime, type, line))
			break;
	}
	free (copy);
}
