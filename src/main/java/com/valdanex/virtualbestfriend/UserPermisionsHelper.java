package com.valdanex.virtualbestfriend;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * Bridge between Unity and the Android runtime permission flow. Only tags 2000 and 2001 map to a
 * permission; any other tag makes the checks return false and the requests do nothing.
 */
public class UserPermisionsHelper 
{
	/**
	 * Kodovi zahteva za dozvole
	 */
	public static final int sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST = 2000;			//2000 - writeExternal
	/**
	 * These codes serve as the permission request code, the settings result code and the suffix of
	 * the preference key, so they must stay distinct.
	 */
	public static final int sPERMISSIONS_MICROPHONE_REQUEST_CONST = 2001;
	
	/**
	 * Objekat Activity-a koji se prosledjuje u konstruktoru
	 */
	private Activity activityInstance;
	/**
	 * Prefiks kljuca pod kojim se pamti da je korisnik bar jednom odbio dozvolu
	 */
	private String SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX = "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX";	
	
	/**
	 * Oznaka za nepoznatu permisiju
	 */
	private final String userPermissionNotFound;
	
	/**
	 * Default Shared Preferences za skladištenje odluka vezanih za dozvole
	 */
	SharedPreferences sp;
	
	/**
	 * Zastavica da li je prikazan dijalog sa objasnjenjem dozvole
	 */
	boolean explanationDialogShown = false;
	
	/**
	 * Konstruktor
	 * @param activityInstance Objekat Activity-a
	 */
	public UserPermisionsHelper(Activity activityInstance)
	{
		userPermissionNotFound = "USER_PERMISSION_NOT_FOUND";
		this.activityInstance = activityInstance;
		// Default preferences persist across launches, so a recorded refusal survives an app
		// restart.
		sp = PreferenceManager.getDefaultSharedPreferences(this.activityInstance);
	}
	
	/**
	 * Pomocna metoda koja se poziva kada se detektuje da korisnik je izabrao da odbije dozvolu i
	 * ne zeli vise da mu se prikazuje sistemski dijalog
	 * @param permissionRequestTag Indeks permisije za koju se odbija dozvola
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void ShowBackupDialogIfNotShownAgainChoosen(int permissionRequestTag)
	{
		// Tags other than 2000 and 2001 send nothing to Unity.
		if (permissionRequestTag == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "writeExternal");
		}
		else if (permissionRequestTag == sPERMISSIONS_MICROPHONE_REQUEST_CONST)
		{                                                                      
			UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziDrugiDijalog", "microphone");
		}
	}
	
	/**
	 * Pomocna metoda koja se poziva kada korisnik odbije dozvolu, ali je jos uvek moguce pozvati sistemski dijalog za dozvolu
	 * @param permissionRequestTag String sa identifikacijom opcije za koju se odbija dozvola
	 * @param permissionIntRequestTag Indeks permisije za koju se odbija dozvola
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void ShowBackupDialogIfUserRefused(String permissionRequestTag, int permissionIntRequestTag)
	{
		if (permissionIntRequestTag == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "writeExternal");
		}
		else if (permissionIntRequestTag == sPERMISSIONS_MICROPHONE_REQUEST_CONST)
		{
			UnityPlayer.UnitySendMessage("Komunikacija", "PrikaziPrviDijalog", "microphone");
		}
	}
	
	/**
	 * Osnovna metoda koja ce pozvati sistemski dijalog za zahtev odobrenja opcije
	 * @param permissionStringName String koji oznacava opciju koju zelimo da pitamo za dozvolu
	 */
	private void ShowSystemDialogForPermission(String permissionStringName, int permissionRequestTag)
	{
		// Requests exactly one permission; the answer arrives in the activity's
		// onRequestPermissionsResult with this tag.
		ActivityCompat.requestPermissions(activityInstance, new String[]{ permissionStringName }, permissionRequestTag);
	}
	
	/**
	 * Metoda koja ce na osnovu indeksa permisije vratiti da li postoji neka dozvola
	 * @param permissionRequestTag Indeks permisije odobrene
	 * @return Tacno ili netacno u zavisnosti da li je korisnik dao dozvolu
	 */
	public boolean CheckIfUserPermmisionGranted(int permissionRequestTag)
	{
		boolean toReturn = false;
		
		// The sentinel stays in place for unknown tags and skips the permission check.
		String  permissionStringName = userPermissionNotFound;
		if (permissionRequestTag == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			permissionStringName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		}
		else if(permissionRequestTag == sPERMISSIONS_MICROPHONE_REQUEST_CONST)
		{
			permissionStringName = Manifest.permission.RECORD_AUDIO;
		}
		
		if (!permissionStringName.equals(userPermissionNotFound))
		{
			int permissionCheck = ContextCompat.checkSelfPermission(activityInstance,	permissionStringName);
		
			if(permissionCheck == PackageManager.PERMISSION_GRANTED)
			{
				toReturn = true;
			}
		}
		
		return toReturn;
	}
	
	/**
	 * Metoda koja otvara sistemska podesavanja aplikacije, kako bi korisnik rucno dao dozvolu za external storage
	 */
	public void GoToSettingsExternalStorage(String sentFromUnity)
	{
		Log.i("Unity", "helper:  GoToSettingsExternalStorage");
		Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activityInstance.getPackageName()));         
	    intent.addCategory(Intent.CATEGORY_DEFAULT);
	    // The settings screen returns no grant result; the tag only tells onActivityResult which
	    // permission the user went to change, so call CheckIfUserPermmisionGranted afterwards.
	    activityInstance.startActivityForResult(intent, sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);
	} 

	/**
	 * Metoda koja otvara sistemska podesavanja aplikacije, kako bi korisnik rucno dao dozvolu za mikrofon
	 */
	public void GoToSettingsMicrophone(String sentFromUnity)
	{
		Log.i("Unity", "helper:  GoToSettingsMicrophone");
		Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activityInstance.getPackageName()));         
	    intent.addCategory(Intent.CATEGORY_DEFAULT);
	    activityInstance.startActivityForResult(intent, sPERMISSIONS_MICROPHONE_REQUEST_CONST);
	}
	
	/**
	 * Metoda koja ce pozvati sistemski dijalog za zahtev za upisivanje na external storage
	 * @param sentFromUnity String koji se zanemaruje
	 */
	public void PozoviPermisijuExternalStorage(String sentFromUnity)
	{
		Log.i("Unity", "helper:  PozoviPermisijuExternalStorage");
		// Shows the system dialog directly, without the refusal bookkeeping done in
		// RequestUserPermission.
		this.ShowSystemDialogForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST);		
	}
	
	/**
	 * Metoda koja ce pozvati sistemski dijalog za zahtev za koriscenje mikrofona
	 * @param sentFromUnity String koji se zanemaruje
	 */
	public void PozoviPermisijuMicrophone(String sentFromUnity)
	{
		Log.i("Unity", "helper:  PozoviPermisijuMicrophone");		
		this.ShowSystemDialogForPermission(Manifest.permission.RECORD_AUDIO, sPERMISSIONS_MICROPHONE_REQUEST_CONST);		
	}

	/**
	 * Zahtev za permisiju korisnika koji prima kao parametar indeks opcije
	 * @param permissionRequestTag Indeks opcije/permisije koju zelimo da korisnik odobri ili odbije
	 */
	public void RequestUserPermission(int permissionRequestTag)
	{	
		String  permissionStringName = userPermissionNotFound;
		if (permissionRequestTag == sPERMISSIONS_WRITE_EXTERNAL_STORAGE_CONST)
		{
			permissionStringName = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		}
		else if (permissionRequestTag == sPERMISSIONS_MICROPHONE_REQUEST_CONST)
		{
			permissionStringName = Manifest.permission.RECORD_AUDIO;
		}

		if (!permissionStringName.equals(userPermissionNotFound))
		{
			// This returns true only after an earlier denial without "don't ask again". It returns
			// false both before the first request and after a permanent denial, so the stored flag
			// (key is prefix plus tag, e.g. "SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX2001")
			// tells those two cases apart.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activityInstance, permissionStringName))
			{
				/**
				 * Grana za slucaj kada je korisnik vec odbio dozvolu; na osnovu ove metode ne znamo
				 * da li je kasnije izabrao da mu se sistemski dijalog vise ne prikazuje,
				 * pa zbog toga se oslanjamo na shared preferences
				 */
				sp.edit().putBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX + Integer.toString(permissionRequestTag), true).apply();
				
				// Unity's "Komunikacija" object receives "PrikaziPrviDijalog" with "writeExternal"
				// or "microphone" as its argument.
				ShowBackupDialogIfUserRefused(permissionStringName, permissionRequestTag);
			}
			else
			{
				/**
				 * Ako u shared preferences nije zapisano da je korisnik vec odbio dozvolu,
				 * pokazuje se sistemski dijalog
				 */
				if (sp.getBoolean(SP_KEY_USER_REFUSED_PERMISSION_ONCE_PREFIX + Integer.toString(permissionRequestTag), false) == false)
				{
					this.ShowSystemDialogForPermission(permissionStringName, permissionRequestTag);
				}
				else
				{
					// The flag was set earlier and the rationale is no longer offered, so the
					// system dialog would not appear; Unity shows the second dialog, which can
					// lead to the settings screen.
					ShowBackupDialogIfNotShownAgainChoosen(permissionRequestTag);
				}
			}
		}
	}

	public boolean isExplanationDialogShown() {
		return explanationDialogShown;
	}

	public void setExplanationDialogShown(boolean explanationDialogShown) {
		this.explanationDialogShown = explanationDialogShown;
	}


}
