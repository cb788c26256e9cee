package com.ixmeto.timefixtim;

import com.badlogic.gdx.utils.BufferUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainGame extends com.badlogic.gdx.g
{
	public GameListener listener;
	public PlayerData playerData;
	boolean startInGame=false;
	IntroScreen menuScreen;
	MainMenuScreen playScreen;
	Assets gameSession;
	com.badlogic.gdx.utils.o preferences;
	com.badlogic.gdx.c.a saveFile;

	public MainGame(GameListener listener)
	{
		super();
		this.listener = listener;
	}
	
	@Override
	public void a()
	{
		gameSession = new Assets();
		preferences = new com.badlogic.gdx.utils.o();
		preferences.a(false);

		playerData = new PlayerData();
		
		saveFile = com.badlogic.gdx.h.e.d("save/player.dat");
		loadPlayerData();

		menuScreen = new IntroScreen(gameSession, this);
		
		if (startInGame)
		{
			playScreen = new MainMenuScreen(gameSession, this);
			a(playScreen);
		}
		else
		{
			a(menuScreen);
		}
	}
	
	public void loadPlayerData()
	{		
		if (saveFile.e())
		{
			// The file holds the converted text with every char passed through xorChars.
			playerData = preferences.a(PlayerData.class, new String(com.badlogic.gdx.utils.f.a(xorChars(saveFile.o().toCharArray()))));		
		}
		else
		{
			// With no save file, the default PlayerData is written first and then read back, so
			// both paths parse from disk.
			saveFile.a(xorChars(com.badlogic.gdx.utils.f.a(preferences.c(playerData).getBytes())), false);
			playerData = preferences.a(PlayerData.class, new String(com.badlogic.gdx.utils.f.a(xorChars(saveFile.o().toCharArray()))));		
		}
	}
	
	public void savePlayerData()
	{
		saveFile.a(xorChars(com.badlogic.gdx.utils.f.a(preferences.c(playerData).getBytes())), false);
	}
	
	/**
	 * Each char is XORed with 116. Applying this twice returns the input, so the same method
	 * serves for both saving and loading.
	 */
	public String xorChars(char[] arg)
	{
		char[] result = new char[arg.length];
		
		for (int i=0;i<arg.length;i++)
		{
			result[i] = (char) (116 ^ arg[i]);
		}
		return new String(result);
	}
	
	public ScreenshotResult captureScreenshot()
	{
		byte[] pixels = com.badlogic.gdx.utils.bi.a(0, 0, com.badlogic.gdx.h.b.a(), com.badlogic.gdx.h.b.b(), true);		
		//Set the alpha to opaque.
		for(int i = 3; i < pixels.length; i += 4) 
		{
			pixels[i] = (byte) 0xff;
		}
		// The name is only accurate to the second, so two captures in the same second use the same
		// name.
		String screenshotFileName = "TimeFixTim/timeFixTim_" + new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.UK).format(new Date())+".png";		
		com.badlogic.gdx.graphics.n mainPixmap = new com.badlogic.gdx.graphics.n(com.badlogic.gdx.h.b.a(), com.badlogic.gdx.h.b.b(), com.badlogic.gdx.graphics.p.RGBA8888);

		BufferUtils.a(pixels, 0, mainPixmap.h(), pixels.length);
		if(com.badlogic.gdx.h.e.b() || com.badlogic.gdx.h.a.d()==0)
		{
			com.badlogic.gdx.graphics.q.a(com.badlogic.gdx.h.e.c(screenshotFileName), mainPixmap);
			return new ScreenshotResult(this, screenshotFileName, mainPixmap);
		}
		else
		{
			// Nothing is written here, and the result carries null fileName and pixmap.
			mainPixmap.c();
			return new ScreenshotResult(this, null, null);
		}
	}

	public void notifyMessage(String message)
	{
		if (listener != null)
			listener.onMessage(message);
	}
	
	public void shutdown()
	{
		// listener is not checked for null here, unlike in notifyMessage.
		if(com.badlogic.gdx.h.a.d()!=0){
		listener.onFinish();
		}
		gameSession.dispose();
		com.badlogic.gdx.h.a.e();
	}
}
